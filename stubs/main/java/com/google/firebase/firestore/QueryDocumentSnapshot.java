// Stand-in for Firebase Firestore's QueryDocumentSnapshot (com.google.firebase.firestore, not served by the registry): only the members this app calls.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import java.util.Map;

public class QueryDocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    QueryDocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    @NonNull
    public String getId() {
        return id;
    }

    /** The document's fields: strings, booleans, Long/Double numbers, nested maps and lists. */
    @NonNull
    public Map<String, Object> getData() {
        return data;
    }
}
