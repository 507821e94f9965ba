/* Stand-in for Firebase Firestore's DocumentSnapshot (Firestore is not served here): one
 * document of the JSON-file store; toObject maps it onto a class by the @PropertyName names the
 * class carries (see DocumentMapper). */
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class DocumentSnapshot {

    private final String id;
    final JsonObject data;

    DocumentSnapshot(String id, JsonObject data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public <T> T toObject(Class<T> valueType) {
        return DocumentMapper.map(data, valueType, id);
    }
}
