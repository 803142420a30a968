/*
 * Stand-in for the app's backend (see StandInServer): its data.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * All the backend's data, in memory: named tables of JSON rows ("users": [...]) and named objects
 * ("settings": {...}), as a JSON data file gives them, plus what the app sends. Handlers run one at
 * a time, so they read and change it freely.
 */
public class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data = new JsonObject();

    public void load(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            load(reader);
        }
    }

    public void load(Reader reader) {
        JsonObject loaded = JsonParser.parseReader(reader).getAsJsonObject();
        for (String key : loaded.keySet()) {
            data.add(key, loaded.get(key));
        }
    }

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    public JsonObject object(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonObject());
        }
        return data.getAsJsonObject(name);
    }

    /**
     * The row's field as text, or null when it has none.
     */
    public static String text(JsonObject row, String field) {
        JsonElement v = row.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    /**
     * The first row of the table whose field has this value (compared as text), or null.
     */
    public JsonObject find(String table, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement row : table(table)) {
            if (value.equals(text(row.getAsJsonObject(), field))) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject insert(String table, JsonObject row) {
        table(table).add(row);
        return row;
    }

    public void remove(String table, JsonObject row) {
        table(table).remove(row);
    }

    /**
     * One more than the largest number in the field, so ids from the data file are never reused.
     */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull()) {
                max = Math.max(max, v.getAsInt());
            }
        }
        return max + 1;
    }

    /**
     * A new session for the user; the app sends the token back with each request.
     */
    public String openSession(int userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("user_id", userId);
        insert("sessions", session);
        return token;
    }

    /**
     * The user of a session token, or null.
     */
    public JsonObject sessionUser(String token) {
        JsonObject session = find("sessions", "token", token);
        return session == null ? null : find("users", "user_id", session.get("user_id").getAsString());
    }

    /**
     * A code of random digits, as sent by SMS or drawn in a captcha.
     */
    public static String digits(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(RANDOM.nextInt(10));
        }
        return sb.toString();
    }
}
