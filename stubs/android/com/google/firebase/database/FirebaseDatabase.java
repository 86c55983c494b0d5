// Stand-in for the Firebase Realtime Database SDK (com.google.firebase.database.FirebaseDatabase).
// Plain in-memory value tree: nothing is stored unless the code or a test calls DatabaseReference.setValue.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new HashMap<>();
    /**
     * Keyed by listener, so one listener follows one reference at a time and adding it again moves
     * it; the SDK lets one listener watch several references.
     */
    private final Map<ValueEventListener, DatabaseReference> listeners = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized Object read(String[] path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void write(String[] path, Object value) {
        synchronized (this) {
            Map<String, Object> node = root;
            for (int i = 0; i < path.length - 1; i++) {
                Object next = node.get(path[i]);
                if (!(next instanceof Map)) {
                    if (value == null) return;
                    next = new HashMap<String, Object>();
                    node.put(path[i], next);
                }
                node = (Map<String, Object>) next;
            }
            String last = path[path.length - 1];
            // Values are stored as given, with a Map copied one level deep; the SDK instead
            // converts objects to plain data.
            if (value == null) node.remove(last);
            else node.put(last, value instanceof Map ? new HashMap<>((Map<String, Object>) value) : value);
        }
        String changed = TextUtils.join("/", path);
        Map<ValueEventListener, DatabaseReference> copy;
        synchronized (this) {
            copy = new LinkedHashMap<>(listeners);
        }
        for (Map.Entry<ValueEventListener, DatabaseReference> e : copy.entrySet()) {
            String listened = e.getValue().path();
            if (changed.equals(listened) || changed.startsWith(listened + "/") || listened.startsWith(changed + "/")) {
                deliver(e.getValue(), e.getKey());
            }
        }
    }

    synchronized void listen(DatabaseReference ref, ValueEventListener listener) {
        listeners.put(listener, ref);
    }

    synchronized void unlisten(ValueEventListener listener) {
        listeners.remove(listener);
    }

    /** Hands the listener the value stored now at the reference, on the main thread. */
    void deliver(final DatabaseReference ref, final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() ->
                listener.onDataChange(new DataSnapshot(read(ref.segments()))));
    }
}
