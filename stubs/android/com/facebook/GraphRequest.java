// Stand-in for the Facebook Android SDK 4.x (com.facebook.GraphRequest).
// Only the "me" request: it answers, on the main thread, with the fields asked for ("fields"
// parameter) of the profile held by the access token, or null when there is no token.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = answer();
            callback.onCompleted(me, new GraphResponse(me));
        });
    }

    private JSONObject answer() {
        if (accessToken == null || accessToken.profile == null) return null;
        String fields = parameters.getString("fields");
        if (fields == null) return accessToken.profile;
        JSONObject me = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                field = field.trim();
                if (accessToken.profile.has(field)) me.put(field, accessToken.profile.get(field));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return me;
    }
}
