/* Part of the stand-in for Firebase Firestore (not served here): compares a stored JSON value
 * with a value given to Query.whereEqualTo. Booleans compare by value, null only matches a
 * stored null; the app filters on a boolean only, so any other value matches nothing. */
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

final class JsonValues {

    private JsonValues() {
    }

    static boolean equalTo(JsonElement json, Object value) {
        if (value == null) {
            return json == null || json.isJsonNull();
        }
        return value instanceof Boolean && json != null && json.isJsonPrimitive()
                && json.getAsJsonPrimitive().isBoolean() && json.getAsBoolean() == (Boolean) value;
    }

    static boolean isString(JsonElement e) {
        return e.isJsonPrimitive() && ((JsonPrimitive) e).isString();
    }
}
