/*
 * Follows the meetmatchmaker link under two server settings and checks which screen it opens. With
 * matchmaker_status 1 the link opens MatchmakerActivity. With 0 it opens ChatActivity, whose uid
 * extra is chat_uid as a string, so 77 becomes "77". The @After method sets both settings to null
 * so later tests start without them.
 */
package app.link;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app173583.DatingTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Chat.ChatActivity;
import com.pelmevex.app173583.activity.MatchmakerActivity;
import com.pelmevex.app173583.util.JumpHelper;

import org.junit.After;
import org.junit.Test;

/** The matchmaker link: the matchmaker screen when matchmakerStatus is 1, else a chat with her. */
public class MatchmakerUrlHandlerTest extends DatingTestBase {

    @After
    public void noMatchmaker() {
        setting("matchmaker_status", null);
        setting("chat_uid", null);
    }

    /**
     * Launches a fresh activity, jumps from it, and returns the intent that activity started, or
     * null if it started nothing.
     */
    private static Intent follow() {
        FragmentActivity from = launch(FragmentActivity.class, new Intent());
        JumpHelper.jump(from, from.getString(R.string.app_name_pinyin) + "://meetmatchmaker", false);
        return shadowOf(from).getNextStartedActivity();
    }

    @Test
    public void theStatusChoosesTheMatchmakerScreenOrHerChat() {
        logIn(newUser("single"));
        setting("matchmaker_status", 1);
        assertEquals(MatchmakerActivity.class.getName(), follow().getComponent().getClassName());

        setting("matchmaker_status", 0);
        setting("chat_uid", 77);
        Intent chat = follow();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("77", chat.getStringExtra("uid"));
    }
}
