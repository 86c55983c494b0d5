// Stand-in for Firebase Instance ID (com.google.firebase.iid.FirebaseInstanceIdService).
// A plain Service base class; subclasses get onTokenRefresh when a token is (re)made.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
