// Stand-in for the Firebase Realtime Database SDK (com.google.firebase.database.DataSnapshot).
// The value read from the in-memory tree at one path; null when nothing is stored there.
package com.google.firebase.database;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : valueType.cast(value);
    }
}
