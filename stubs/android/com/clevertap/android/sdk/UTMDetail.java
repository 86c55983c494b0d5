// Stand-in for the CleverTap Android SDK 3.x (com.clevertap.android.sdk.UTMDetail).
// The install attribution (source, medium, campaign); unknown here, so all are null.
package com.clevertap.android.sdk;

public class UTMDetail {

    private String source;
    private String medium;
    private String campaign;

    public String getSource() {
        return source;
    }

    public String getMedium() {
        return medium;
    }

    public String getCampaign() {
        return campaign;
    }
}
