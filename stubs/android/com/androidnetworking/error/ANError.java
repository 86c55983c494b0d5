// Stand-in for the Fast Android Networking library (not on Maven Central): the error handed to onError,
// carrying the HTTP code and reply body, or the network failure as its cause.
package com.androidnetworking.error;

public class ANError extends Exception {
    private String errorBody;

    public ANError(int errorCode, String errorBody) {
        super("HTTP " + errorCode + ": " + errorBody);
        this.errorBody = errorBody;
    }

    public ANError(Throwable cause) {
        super("connectionError", cause);
    }

    /** "connectionError" for a network failure, "responseFromServerError" for an HTTP error reply. */
    public String getErrorDetail() {
        return errorBody == null ? "connectionError" : "responseFromServerError";
    }

    /** The HTTP error reply's body; null for a network failure. */
    public String getErrorBody() {
        return errorBody;
    }
}
