/*
 * Covers the dating nickname editor along two paths. The first sets the needChangeMeetName
 * preference and meet_mode 1, calls DatingHiUtil's prompt and follows its OK button into
 * EditDatingNameActivity. There a one-character name disables save, while a server suggestion from
 * meet_names can be picked and saved, after which the preference is stored as false. The second
 * saves a name another user already holds and expects exactly one toast with the server's refusal
 * text. It then deletes the session, so the next save logs the user out.
 */
package com.pelmevex.app173583.activity.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.util.DatingHiUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserManager;
import prefs.AppPreferences;

/**
 * The dating nickname: asked for by the make-friend prompt in meet mode 1, refused under two
 * characters, saved through the server.
 */
public class EditDatingNameActivityTest extends DatingTestBase {

    @Test
    public void thePromptOpensItAndOnlyAValidNameIsSaved() throws Exception {
        JsonObject me = newUser("renamer");
        synchronized (server.store()) {
            // The suggestion is inserted into meet_names so the editor's suggestion list can offer
            // it.
            JsonObject name = new JsonObject();
            name.addProperty("name", "晚风" + id(me));
            server.store().insert("meet_names", name);
        }
        logIn(me);
        AppPreferences.getInstance().putBoolean("needChangeMeetName", true);
        launch(Activity.class, new Intent());
        // meet_mode is 1 only inside the try, and finally resets it to null so later tests see the
        // default even if the dialog never appears.
        setting("meet_mode", 1);
        try {
            DatingHiUtil.INSTANCE.showNameChangeDialog();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof Custom2btnDialog);
            ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getOkButton().performClick();
        } finally {
            setting("meet_mode", null);
        }
        EditDatingNameActivity activity = (EditDatingNameActivity) next();
        TextView name = activity.findViewById(R.id.et_nickname);
        TextView save = activity.findViewById(R.id.tv_save);
        assertEquals(name(me), name.getText().toString());

        // One character is below the limit, so a low_limit toast appears and save turns disabled.
        name.setText("雨");
        assertEquals(activity.getString(R.string.low_limit), ShadowToast.getTextOfLatestToast());
        assertFalse(save.isEnabled());

        // a suggestion from the server fills the name in
        withText(activity.findViewById(R.id.rv_nickname), "晚风" + id(me)).performClick();
        assertEquals("晚风" + id(me), name.getText().toString());
        assertTrue(save.isEnabled());
        tap(save);
        // Waiting for the activity to finish ensures the save round trip is over before the store
        // and the preference are read.
        idleUntil(activity::isFinishing);
        assertEquals("晚风" + id(me), me.get("meet_nickname").getAsString());
        // getBoolean defaults to true here, so the assert passes only if the flag was stored as
        // false, not merely left absent.
        assertFalse(AppPreferences.getInstance().getBoolean("needChangeMeetName", true));
    }

    @Test
    public void aRefusalShowsTheServersTextOnceAndAnUnknownSessionIsDropped() {
        set(newUser("owner"), "meet_nickname", "夜雨");
        JsonObject me = newUser("renamer");
        logIn(me);
        // The name extra prefills the editor with the nickname just given to owner, so the save
        // collides with it.
        EditDatingNameActivity activity = launch(EditDatingNameActivity.class, new Intent().putExtra("name", "夜雨"));
        int toasts = ShadowToast.shownToastCount();
        tap(activity.findViewById(R.id.tv_save));
        // Once the first toast appears, the main looper is drained and the count checked again, so
        // a second toast from the same refusal would be caught.
        idleUntil(() -> ShadowToast.shownToastCount() > toasts);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("该昵称已被使用", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        synchronized (server.store()) {
            // Removing the session for the current token makes the next save fail as an unknown
            // session. The client must then log the user out and show a toast asking them to log
            // in.
            server.store().remove("sessions", server.store().find("sessions", "token", UserManager.getInstance().getToken()));
        }
        tap(activity.findViewById(R.id.tv_save));
        idleUntil(() -> !UserManager.getInstance().isLogin());
        idleUntil(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
    }
}
