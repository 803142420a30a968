package com.pelmevex.app173583;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.wangjing.dbhelper.model.UserDataEntity;

import org.junit.After;


import account.UserManager;
import server.Store;

/**
 * Users of the stand-in server for the person-page tests, a session for one of them in the app, and
 * a wait for the replies a screen asked for.
 */
public abstract class PersonTestBase extends AppTestBase {
    private static int next;

    /** Lets posted work finish (ButterKnife re-enables clicks that way) before the looper is reset. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static JsonObject newUser(String name) {
        Store store = server.store();
        synchronized (store) {
            JsonObject row = new JsonObject();
            row.addProperty("user_id", store.nextId("users", "user_id"));
            row.addProperty("username", name + (++next));
            row.addProperty("avatar", server.url() + "avatar/" + next + ".png");
            row.addProperty("gender", 1);
            row.addProperty("im_id", "im" + next);
            return store.insert("users", row);
        }
    }

    protected static int id(JsonObject user) {
        return user.get("user_id").getAsInt();
    }

    protected static String name(JsonObject user) {
        return user.get("username").getAsString();
    }

    protected static void logIn(JsonObject user) {
        JsonObject session = user.deepCopy();
        synchronized (server.store()) {
            session.addProperty("token", server.store().openSession(id(user)));
        }
        UserManager.getInstance().saveUser(new Gson().fromJson(session, UserDataEntity.class));
    }

    /** The shown view under root whose text is this, or null. */
    protected static TextView withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
