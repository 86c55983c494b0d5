// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OSNotificationOpenResult).
// What a tap on a notification gives the opened handler (a test fills it in).
package com.onesignal;

public class OSNotificationOpenResult {

    public OSNotification notification;
    public OSNotificationAction action;
}
