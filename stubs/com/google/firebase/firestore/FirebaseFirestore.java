/* Stand-in for Firebase Firestore (not served here): a small JSON-file document store.
 *
 * The collections are read from the JSON file named by the Java system property
 * "firestore.store" (default "stubs/firestore/store.json", relative to the working directory).
 * Layout: {"<collection>": {"<docId>": {<field>: <value>, ...}, ...}, ...}; documents keep
 * file order. The file is read afresh on every Query.get(), so edits show up on the next read.
 * Settings may be changed until the first query runs; after that only identical settings are
 * accepted. */
package com.google.firebase.firestore;

public class FirebaseFirestore {

    /** System property naming the JSON store file. */
    private static final String STORE_PROPERTY = "firestore.store";
    /** Store file used when the property is not set. */
    private static final String DEFAULT_STORE = "stubs/firestore/store.json";

    private static FirebaseFirestore instance;

    private FirebaseFirestoreSettings settings = new FirebaseFirestoreSettings.Builder().build();
    private boolean started;

    FirebaseFirestore() {
    }

    public static synchronized FirebaseFirestore getInstance() {
        if (instance == null) {
            instance = new FirebaseFirestore();
        }
        return instance;
    }

    public synchronized void setFirestoreSettings(FirebaseFirestoreSettings settings) {
        if (settings == null) {
            throw new NullPointerException("Provided settings must not be null.");
        }
        if (started && !this.settings.equals(settings)) {
            throw new IllegalStateException(
                    "FirebaseFirestore has already been used; its settings can no longer be changed.");
        }
        this.settings = settings;
    }

    public synchronized FirebaseFirestoreSettings getFirestoreSettings() {
        return settings;
    }

    public CollectionReference collection(String collectionPath) {
        if (collectionPath == null || collectionPath.isEmpty()) {
            throw new IllegalArgumentException("Provided collection path must not be empty.");
        }
        if (collectionPath.contains("/")) {
            throw new IllegalArgumentException(
                    "Only top-level collections are kept by this store: " + collectionPath);
        }
        return new CollectionReference(this, collectionPath);
    }

    synchronized void markStarted() {
        started = true;
    }

    static String storePath() {
        return System.getProperty(STORE_PROPERTY, DEFAULT_STORE);
    }
}
