// Stand-in for the Facebook Android SDK 4.x (com.facebook.AccessToken).
// The token of a Facebook login; it carries the profile that the Graph "me" request answers with.
package com.facebook;

import org.json.JSONObject;

public class AccessToken {

    private static AccessToken current;

    private final String token;
    final JSONObject profile;

    public AccessToken(String token, JSONObject profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }

    public static synchronized AccessToken getCurrentAccessToken() {
        return current;
    }

    public static synchronized void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }
}
