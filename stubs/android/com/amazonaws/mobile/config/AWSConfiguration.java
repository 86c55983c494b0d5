// Stand-in for the AWS Android SDK (com.amazonaws.mobile.config.AWSConfiguration).
// The app's AWS settings; there is no awsconfiguration.json here, so it holds nothing.
package com.amazonaws.mobile.config;

public class AWSConfiguration {
}
