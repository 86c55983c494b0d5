// Stand-in for the Cloud Firestore SDK (com.google.firebase.firestore.FirebaseFirestore).
// In-memory collections of documents: every collection is empty until the code or a test sets a
// document with collection(name).document(id).set(data).
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {

    private static FirebaseFirestore instance;

    final Map<String, Map<String, Map<String, Object>>> collections = new HashMap<>();

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) instance = new FirebaseFirestore();
        return instance;
    }

    public CollectionReference collection(String name) {
        synchronized (this) {
            if (!collections.containsKey(name)) collections.put(name, new LinkedHashMap<String, Map<String, Object>>());
        }
        return new CollectionReference(this, name);
    }
}
