// Stand-in for the AWS Android SDK (com.amazonaws.auth.CognitoCachingCredentialsProvider).
// Keeps the identity pool and region; no AWS credentials are fetched here.
package com.amazonaws.auth;

import android.content.Context;

import com.amazonaws.regions.Regions;

public class CognitoCachingCredentialsProvider {

    private final String identityPoolId;
    private final Regions region;

    public CognitoCachingCredentialsProvider(Context context, String identityPoolId, Regions region) {
        this.identityPoolId = identityPoolId;
        this.region = region;
    }
}
