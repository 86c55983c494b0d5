// Stand-in for the CleverTap Android SDK 3.x (com.clevertap.android.sdk.NotificationInfo).
// Whether a push payload is one of CleverTap's own.
package com.clevertap.android.sdk;

public class NotificationInfo {

    public final boolean fromCleverTap;

    NotificationInfo(boolean fromCleverTap) {
        this.fromCleverTap = fromCleverTap;
    }
}
