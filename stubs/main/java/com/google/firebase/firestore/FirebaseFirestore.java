// Stand-in for Firebase Firestore (com.google.firebase.firestore, not served by the registry): only the members this app calls.
// Documents come from a JSON file: the system property "firestore.data" (a file path) or, by default, the
// class-path resource /firestore.json. Shape: { "<collection>": { "<document id>": { field: value, ... } } }.
// The file is read again on every get(), so a run (or a test) can change the data between reads.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

public class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    @NonNull
    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    @NonNull
    public CollectionReference collection(@NonNull String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be null or empty.");
        }
        return new CollectionReference(collectionPath);
    }
}
