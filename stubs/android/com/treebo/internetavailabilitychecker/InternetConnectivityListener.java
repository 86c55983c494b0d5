// Stand-in for the internet-availability-checker library (not on Maven Central): the listener interface
// the main screen implements.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
