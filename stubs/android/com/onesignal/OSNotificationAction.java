// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OSNotificationAction).
package com.onesignal;

public class OSNotificationAction {

    public enum ActionType { Opened, ActionTaken }

    public ActionType type;
    public String actionID;
}
