// Stand-in for the Cloud Firestore SDK (com.google.firebase.firestore.CollectionReference).
// get() answers the documents the in-memory collection holds now.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {

    private final FirebaseFirestore firestore;
    private final String name;

    CollectionReference(FirebaseFirestore firestore, String name) {
        this.firestore = firestore;
        this.name = name;
    }

    public DocumentReference document(String id) {
        return new DocumentReference(firestore, name, id);
    }

    /**
     * Snapshots the in-memory collection at once; the SDK queries the server or cache instead.
     */
    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> documents = new ArrayList<>();
        synchronized (firestore) {
            for (Map.Entry<String, Map<String, Object>> e : firestore.collections.get(name).entrySet()) {
                documents.add(new QueryDocumentSnapshot(e.getKey(), e.getValue()));
            }
        }
        return new Task<>(new QuerySnapshot(documents), null);
    }
}
