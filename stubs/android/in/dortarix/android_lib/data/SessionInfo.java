// Stand-in for the payment SDK's session data (in.dortarix.android_lib.data.SessionInfo).
// Keeps the session arguments as JSON.
package in.dortarix.android_lib.data;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionInfo {

    private static JSONObject session = new JSONObject();

    public static synchronized void init(Bundle args, Context context) throws JSONException {
        JSONObject values = new JSONObject();
        for (String key : args.keySet()) values.put(key, JSONObject.wrap(args.get(key)));
        session = values;
    }
}
