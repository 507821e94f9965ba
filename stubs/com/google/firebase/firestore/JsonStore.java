/* Part of the stand-in for Firebase Firestore (not served here): reads the JSON store file.
 * Package-private helper; any failure becomes an IOException whose message names the file. */
package com.google.firebase.firestore;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Parses the file as UTF-8 and returns its root, which must be a JSON object; a missing file,
 * malformed JSON, other read errors and non-object roots get distinct messages.
 */
final class JsonStore {

    private JsonStore() {
    }

    static JsonObject read(String path) throws IOException {
        Path file = Paths.get(path);
        JsonElement root;
        try (Reader reader = new InputStreamReader(Files.newInputStream(file), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader);
        } catch (NoSuchFileException e) {
            throw new IOException("Firestore store not found: " + file.toAbsolutePath(), e);
        } catch (JsonParseException e) {
            throw new IOException("Firestore store is not valid JSON: " + file.toAbsolutePath()
                    + " (" + e.getMessage() + ")", e);
        } catch (IOException e) {
            throw new IOException("Firestore store could not be read: " + file.toAbsolutePath()
                    + " (" + e + ")", e);
        }
        if (root == null || !root.isJsonObject()) {
            throw new IOException("Firestore store is not a JSON object of collections: "
                    + file.toAbsolutePath());
        }
        return root.getAsJsonObject();
    }
}
