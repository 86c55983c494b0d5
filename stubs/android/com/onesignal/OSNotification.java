// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OSNotification).
package com.onesignal;

public class OSNotification {

    public int androidNotificationId;
    public OSNotificationPayload payload;
}
