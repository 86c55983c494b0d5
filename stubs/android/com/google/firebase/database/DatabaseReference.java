// Stand-in for the Firebase Realtime Database SDK (com.google.firebase.database.DatabaseReference).
// A path into the in-memory tree of FirebaseDatabase; setValue stores there and tells the listeners.
package com.google.firebase.database;

import android.text.TextUtils;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] segments;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.segments = path.replaceAll("^/+|/+$", "").split("/+");
    }

    String[] segments() {
        return segments;
    }

    String path() {
        return TextUtils.join("/", segments);
    }

    /** Stores the value (null removes it) and tells the listeners on this path, above or below it. */
    public void setValue(Object value) {
        database.write(segments, value);
    }

    /** Delivers the current value at once (on the main thread) and again on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener);
        database.deliver(this, listener);
        return listener;
    }

    /** Stops delivering changes to the listener. */
    public void removeEventListener(ValueEventListener listener) {
        database.unlisten(listener);
    }
}
