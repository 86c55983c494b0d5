// Stand-in for the Facebook Android SDK 4.x (com.facebook.appevents.AppEventsLogger).
// No Facebook server here: the app-activation events are only counted.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static int activations;

    public static synchronized void activateApp(Context context) {
        activations++;
    }
}
