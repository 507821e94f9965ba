/* Stand-in for Firebase Firestore's CollectionReference (Firestore is not served here): a Query
 * over a whole top-level collection of the JSON-file store (see FirebaseFirestore). */
package com.google.firebase.firestore;

import java.util.Collections;

public class CollectionReference extends Query {

    CollectionReference(FirebaseFirestore firestore, String collection) {
        super(firestore, collection, Collections.<Filter>emptyList());
    }
}
