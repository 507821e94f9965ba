/* Stand-in for Firebase Firestore's QueryDocumentSnapshot (Firestore is not served here): a
 * document returned by a Query of the JSON-file store; it always exists. */
package com.google.firebase.firestore;

import com.google.gson.JsonObject;

public class QueryDocumentSnapshot extends DocumentSnapshot {

    QueryDocumentSnapshot(String id, JsonObject data) {
        super(id, data);
    }
}
