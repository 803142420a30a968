package com.pelmevex.app173583;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import config.UserConfig;

/** The dating tests' seeding: rows of the stand-in server's meet tables and greeting texts. */
public abstract class DatingTestBase extends PersonTestBase {
    private static final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Screens of a test are destroyed after it, so they leave the app's event bus. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> screen : opened) {
            screen.pause().stop().destroy();
        }
        opened.clear();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The screen the app starts next (see startNext), shown. */
    protected static Activity next() throws Exception {
        ActivityController<? extends Activity> controller = startNext();
        assertNotNull("no screen was started", controller);
        opened.add(controller);
        return controller.get();
    }

    protected static void set(JsonObject row, String field, Object value) {
        synchronized (server.store()) {
            if (value instanceof Number) {
                row.addProperty(field, (Number) value);
            } else {
                row.addProperty(field, (String) value);
            }
        }
    }

    /** A row from user a to user b (fields from_uid, to_uid) made daysAgo days ago, with more fields. */
    protected static JsonObject add(String table, JsonObject a, JsonObject b, int daysAgo, Object... more) {
        JsonObject row = new JsonObject();
        row.addProperty(table.equals("meet_blacks") ? "user_id" : "from_uid", id(a));
        row.addProperty(table.equals("meet_blacks") ? "black_uid" : "to_uid", id(b));
        row.addProperty("at", System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000);
        for (int i = 0; i < more.length; i += 2) {
            row.addProperty((String) more[i], String.valueOf(more[i + 1]));
        }
        synchronized (server.store()) {
            return server.store().insert(table, row);
        }
    }

    /** The row of the table whose aField is a's id and bField b's, or null. */
    protected static JsonObject row(String table, String aField, JsonObject a, String bField, JsonObject b) {
        synchronized (server.store()) {
            for (JsonElement e : server.store().table(table)) {
                JsonObject row = e.getAsJsonObject();
                if (row.get(aField).getAsInt() == id(a) && row.get(bField).getAsInt() == id(b)) {
                    return row;
                }
            }
        }
        return null;
    }

    /** Taps a view whose taps are debounced (ClickUtil): app time first moves past the last tap. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
    }

    /** Sets (or, with null, removes) a base setting on the server and has the app fetch them again. */
    protected static void setting(String key, Integer value) {
        synchronized (server.store()) {
            if (value == null) {
                server.store().object("settings").remove(key);
            } else {
                server.store().object("settings").addProperty(key, value);
            }
        }
        UserConfig.getInstance().resetUserSetting();
        boolean[] loaded = new boolean[1];
        UserConfig.getInstance().requestBaseSetting(ok -> loaded[0] = true);
        idleUntil(() -> loaded[0]);
    }

    /** A greeting text of the stand-in server; its id is returned. */
    protected static int hiText(String text) {
        synchronized (server.store()) {
            JsonObject hi = new JsonObject();
            int id = server.store().nextId("hi_texts", "id");
            hi.addProperty("id", id);
            hi.addProperty("text", text);
            server.store().insert("hi_texts", hi);
            return id;
        }
    }
}
