// Stand-in for the Fast Android Networking library (not on Maven Central): the error handed to onError,
// carrying the HTTP code and reply body, or the network failure as its cause.
package com.androidnetworking.error;

public class ANError extends Exception {
    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
    }

    public ANError(Throwable cause) {
        super("connectionError", cause);
    }
}
