/*
 * Saves each new Firebase instance ID token to the private preferences file "GCM_ID" under the key
 * "gcmID", where other code can read it later.
 */
package fight.fan.com.fanfight.firebase;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Fired when a token is generated/refreshed on this device;
 * the token is stored in shared preferences.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = MyFirebaseInstanceIDService.class.getSimpleName();
    SharedPreferences prefs;

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        prefs = getApplicationContext().getSharedPreferences(
                "GCM_ID", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("gcmID", refreshedToken);
        // commit writes synchronously, so the token is stored before it is logged. If getToken
        // returned null, putString with null removes the key instead of storing a value.
        editor.commit();
        Log.d(TAG, "Refreshed token: " + refreshedToken);
    }

    private void sendRegistrationToServer(final String token) {
    }
}
