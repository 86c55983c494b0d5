// Stand-in for Google Play services auth (com.google.android.gms.auth.api.credentials.CredentialsApi).
// The hint picker is a screen whose result (a Credential under Credential.EXTRA_KEY) a test hands back.
package com.google.android.gms.auth.api.credentials;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;

public class CredentialsApi {

    public PendingIntent getHintPickerIntent(GoogleApiClient client, HintRequest request) {
        Intent picker = new Intent("com.google.android.gms.auth.api.credentials.PICKER")
                .putExtra("emailAddressIdentifierSupported", request.emailAddressIdentifierSupported)
                .putExtra("phoneNumberIdentifierSupported", request.phoneNumberIdentifierSupported);
        return PendingIntent.getActivity(client.getContext(), 0, picker,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
