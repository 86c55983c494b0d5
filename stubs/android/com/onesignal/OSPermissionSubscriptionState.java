// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OSPermissionSubscriptionState).
package com.onesignal;

/**
 * Holds no permission state, unlike OneSignal's.
 */
public class OSPermissionSubscriptionState {

    private final OSSubscriptionState subscriptionStatus;

    OSPermissionSubscriptionState(OSSubscriptionState subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    public OSSubscriptionState getSubscriptionStatus() {
        return subscriptionStatus;
    }
}
