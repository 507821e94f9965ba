/* Stand-in for Firebase Firestore's Query (Firestore is not served here): a filtered read of
 * one collection of the JSON-file store (see FirebaseFirestore). whereEqualTo filters for real;
 * get() reads the store file and completes the Task with the matching documents, or fails it
 * with an IOException saying why the store could not be read. The Task is completed before
 * get() returns; play-services-tasks then delivers the listeners on the main looper. */
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseFirestore firestore;
    final String collection;
    private final List<Filter> filters;

    Query(FirebaseFirestore firestore, String collection, List<Filter> filters) {
        this.firestore = firestore;
        this.collection = collection;
        this.filters = filters;
    }

    public Query whereEqualTo(String field, Object value) {
        if (field == null || field.isEmpty()) {
            throw new IllegalArgumentException("Invalid field path: field must not be empty.");
        }
        List<Filter> next = new ArrayList<>(filters);
        next.add(new Filter(field, value));
        return new Query(firestore, collection, Collections.unmodifiableList(next));
    }

    public Task<QuerySnapshot> get() {
        firestore.markStarted();
        try {
            String path = FirebaseFirestore.storePath();
            JsonObject root = JsonStore.read(path);
            List<QueryDocumentSnapshot> docs = new ArrayList<>();
            JsonElement coll = root.get(collection);
            if (coll != null && !coll.isJsonNull()) {
                if (!coll.isJsonObject()) {
                    throw new java.io.IOException("Firestore store " + path
                            + ": collection '" + collection + "' is not a JSON object");
                }
                for (Map.Entry<String, JsonElement> e : coll.getAsJsonObject().entrySet()) {
                    if (!e.getValue().isJsonObject()) {
                        throw new java.io.IOException("Firestore store " + path
                                + ": document '" + collection + "/" + e.getKey()
                                + "' is not a JSON object");
                    }
                    JsonObject data = e.getValue().getAsJsonObject();
                    if (matches(data)) {
                        docs.add(new QueryDocumentSnapshot(e.getKey(), data));
                    }
                }
            }
            return Tasks.forResult(new QuerySnapshot(docs));
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    private boolean matches(JsonObject data) {
        for (Filter f : filters) {
            if (!data.has(f.field) || !JsonValues.equalTo(data.get(f.field), f.value)) {
                return false;
            }
        }
        return true;
    }

    static final class Filter {
        final String field;
        final Object value;

        Filter(String field, Object value) {
            this.field = field;
            this.value = value;
        }
    }
}
