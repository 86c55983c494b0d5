// Stand-in for the payment SDK's logger (in.dortarix.android_lib.core.DortarixLogger).
// Writes to the Android log.
package in.dortarix.android_lib.core;

import android.content.Context;
import android.util.Log;

public class DortarixLogger {

    private static boolean initialised;

    public static synchronized void init(Context context) {
        initialised = true;
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static synchronized void reset() {
        initialised = false;
    }
}
