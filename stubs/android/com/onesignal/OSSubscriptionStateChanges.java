// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OSSubscriptionStateChanges).
// The subscription never changes here, so none is ever made; the type is what observers receive.
package com.onesignal;

public class OSSubscriptionStateChanges {
}
