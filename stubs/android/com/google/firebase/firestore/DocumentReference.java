// Stand-in for the Cloud Firestore SDK (com.google.firebase.firestore.DocumentReference).
// set(data) stores the document in the in-memory collection (the way a test fills a collection).
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public class DocumentReference {

    private final FirebaseFirestore firestore;
    private final String collection;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String collection, String id) {
        this.firestore = firestore;
        this.collection = collection;
        this.id = id;
    }

    public Task<Void> set(Map<String, Object> data) {
        synchronized (firestore) {
            firestore.collections.get(collection).put(id, new HashMap<>(data));
        }
        return new Task<>(null, null);
    }
}
