// Stand-in for the AWS Android SDK (com.amazonaws.mobile.client.AWSMobileClient).
package com.amazonaws.mobile.client;

import com.amazonaws.mobile.config.AWSConfiguration;

/**
 * The configuration is always empty; the SDK's is read from awsconfiguration.json.
 */
public class AWSMobileClient {

    private static AWSMobileClient instance;

    private final AWSConfiguration configuration = new AWSConfiguration();

    public static synchronized AWSMobileClient getInstance() {
        if (instance == null) instance = new AWSMobileClient();
        return instance;
    }

    public AWSConfiguration getConfiguration() {
        return configuration;
    }
}
