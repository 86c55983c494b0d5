// Stand-in for Google Play services (com.google.android.gms.common.api.Api).
// Names one API a GoogleApiClient is built with; O is the type of its options.
package com.google.android.gms.common.api;

public class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }
}
