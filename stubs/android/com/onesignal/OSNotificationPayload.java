// Stand-in for the OneSignal Android SDK 3.x (com.onesignal.OSNotificationPayload).
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {

    public JSONObject additionalData;
}
