// Stand-in for Google Play services auth (com.google.android.gms.auth.api.signin.GoogleSignInApi).
// There is no Google account on this device unless a test or the start runner puts one in the
// static field account; without one every sign-in ends cancelled (the result is not a success).
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    /** Status code of a sign-in that ended without an account. */
    public static final int SIGN_IN_CANCELLED = 12501;

    public static GoogleSignInAccount account;

    /** The account picker screen; whoever answers it hands back any Intent as its result. */
    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount signedIn = data == null ? null : account;
        return new GoogleSignInResult(signedIn, new Status(signedIn != null ? 0 : SIGN_IN_CANCELLED));
    }
}
