// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OSSubscriptionState).
package com.onesignal;

public class OSSubscriptionState {

    private final String userId;

    OSSubscriptionState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
