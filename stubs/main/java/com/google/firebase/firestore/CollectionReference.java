// Stand-in for Firebase Firestore's CollectionReference (com.google.firebase.firestore, not served by the registry): only the members this app calls.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CollectionReference {
    private final String path;

    CollectionReference(String path) {
        this.path = path;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    /** Reads the collection's documents from the data file; the task fails when the file can't be read. */
    @NonNull
    public Task<QuerySnapshot> get() {
        TaskCompletionSource<QuerySnapshot> source = new TaskCompletionSource<>();
        try {
            Map<String, Map<String, Object>> documents = FirestoreData.load().get(path);
            List<QueryDocumentSnapshot> snapshots = new ArrayList<>();
            if (documents != null) {
                for (Map.Entry<String, Map<String, Object>> document : documents.entrySet()) {
                    snapshots.add(new QueryDocumentSnapshot(document.getKey(), document.getValue()));
                }
            }
            source.setResult(new QuerySnapshot(snapshots));
        } catch (Exception e) {
            source.setException(e);
        }
        return source.getTask();
    }
}
