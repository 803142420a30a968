/*
 * Robolectric tests of PairSuccessActivity on DatingTestBase. open() launches the screen with the
 * other user's uid, name, avatar and isJoin 1. The tests then tap tv_chat and check either the
 * ChatActivity intent it starts or, under meet_chat_mode 1, the greetings row stored on the
 * server.
 */
package com.pelmevex.app173583.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** A pair: both avatars, and chat (or, in meet chat mode 1, a greeting through the server). */
public class PairSuccessActivityTest extends DatingTestBase {

    /** The address the picture loader was asked to show in the view. */
    private static Object shown(ImageView view) throws Exception {
        // Reads Glide's request from the view's custom target tag and takes its private model
        // field by reflection. If no image load was started on the view, the tag is null and
        // getClass throws.
        Object request = view.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag);
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static PairSuccessActivity open(JsonObject other) {
        // isJoin 1 comes back as the is_join extra of the chat intent.
        Intent intent = new Intent().putExtra("uid", id(other)).putExtra("name", name(other))
                .putExtra("avatar", other.get("avatar").getAsString()).putExtra("isJoin", 1);
        return launch(PairSuccessActivity.class, intent);
    }

    @Test
    public void showsBothAvatarsAndChatOpensTheChat() throws Exception {
        JsonObject me = newUser("paired");
        JsonObject other = newUser("match");
        logIn(me);
        PairSuccessActivity activity = open(other);
        assertEquals(me.get("avatar").getAsString(), shown(activity.findViewById(R.id.iv_my_pairsuccess)));
        assertEquals(other.get("avatar").getAsString(), shown(activity.findViewById(R.id.iv_other_pairsuccess)));

        tap(activity.findViewById(R.id.tv_chat));
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The uid goes in as an int but the chat intent carries it as a string.
        assertEquals(String.valueOf(id(other)), chat.getStringExtra("uid"));
        assertEquals(1, chat.getIntExtra("is_join", 0));
    }

    @Test
    public void inMeetChatModeOneChatSendsAGreetingInstead() {
        JsonObject me = newUser("shy");
        JsonObject other = newUser("crush");
        // Sets the greeting text before login. meet_chat_mode is reset to null in finally, so a
        // failed assertion does not leave mode 1 set for other tests.
        hiText("默认招呼");
        logIn(me);
        setting("meet_chat_mode", 1);
        try {
            PairSuccessActivity activity = open(other);
            tap(activity.findViewById(R.id.tv_chat));
            // The greeting is sent asynchronously, so the test waits for the sayhi_success toast;
            // it then checks that no activity was started and that a greetings row links the two
            // users.
            idleUntil(() -> activity.getString(R.string.sayhi_success).equals(ShadowToast.getTextOfLatestToast()));
            assertNull(shadowOf(activity).getNextStartedActivity());
            JsonObject said = row("greetings", "user_id", me, "target_id", other);
            assertNotNull(said);
        } finally {
            setting("meet_chat_mode", null);
        }
    }
}
