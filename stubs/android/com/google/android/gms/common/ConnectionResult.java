// Stand-in for Google Play services (com.google.android.gms.common.ConnectionResult).
// Nothing connects to Play services here, so no connection fails and none is made.
package com.google.android.gms.common;

public class ConnectionResult {
}
