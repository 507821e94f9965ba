/* Part of the stand-in for Firebase Firestore (not served here): compares a stored JSON value
 * with a value given to Query.whereEqualTo. Numbers compare by numeric value (1 equals 1.0),
 * strings and booleans by value, null only matches a stored null, lists and maps structurally. */
package com.google.firebase.firestore;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.BigInteger;

final class JsonValues {

    private static final Gson GSON = new Gson();

    private JsonValues() {
    }

    static boolean equalTo(JsonElement json, Object value) {
        if (value == null) {
            return json == null || json.isJsonNull();
        }
        if (json == null || json.isJsonNull()) {
            return false;
        }
        if (value instanceof Boolean) {
            return json.isJsonPrimitive() && json.getAsJsonPrimitive().isBoolean()
                    && json.getAsBoolean() == (Boolean) value;
        }
        if (value instanceof Number) {
            if (!json.isJsonPrimitive() || !json.getAsJsonPrimitive().isNumber()) {
                return false;
            }
            BigDecimal stored;
            BigDecimal given;
            try {
                stored = new BigDecimal(json.getAsString());
                given = toBigDecimal((Number) value);
            } catch (NumberFormatException e) {
                return json.getAsDouble() == ((Number) value).doubleValue();
            }
            return stored.compareTo(given) == 0;
        }
        if (value instanceof CharSequence || value instanceof Character) {
            return json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()
                    && json.getAsString().equals(value.toString());
        }
        JsonElement given = GSON.toJsonTree(value);
        return json.equals(given);
    }

    private static BigDecimal toBigDecimal(Number n) {
        if (n instanceof BigDecimal) return (BigDecimal) n;
        if (n instanceof BigInteger) return new BigDecimal((BigInteger) n);
        if (n instanceof Double || n instanceof Float) return new BigDecimal(n.toString());
        return BigDecimal.valueOf(n.longValue());
    }

    static boolean isString(JsonElement e) {
        return e.isJsonPrimitive() && ((JsonPrimitive) e).isString();
    }
}
