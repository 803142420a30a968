/*
 * Follows paipublish and paipublishvideo links through UrlRouter and checks the publisher they
 * open, what that publisher publishes, and when the links open nothing. follow resolves a link
 * from a new activity and returns the intent it started. publishFrom clicks publish, waits for the
 * newly queued PublishTask to stop uploading, then reads the last pai from the store. Both links
 * need a login, and when the site settings list face_auth_scenes with 2, an unverified user gets
 * nothing opened. The @After method removes that setting and loads the base settings again so
 * later tests do not inherit it.
 */
package app.link;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.LoginActivity;
import com.pelmevex.app173583.activity.Pai.PaiPublishActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import account.UserManager;
import app.router.UrlRouter;
import config.UserConfig;
import publish.PublishTask;
import publish.PublishTaskManager;

public class PaiPublishRouteTest extends PersonTestBase {

    @After
    public void noFaceAuthRule() {
        synchronized (server.store()) {
            server.store().object("settings").remove("face_auth_scenes");
        }
        // The app reads the face rule from its loaded settings, not from the store directly.
        // Clearing the user setting, requesting the base setting again and waiting until it has
        // loaded is what makes the removal take effect.
        UserConfig.getInstance().resetUserSetting();
        UserConfig.getInstance().requestBaseSetting(loaded -> { });
        idleUntil(UserConfig.getInstance()::isBaseSettingLoaded);
    }

    /** Opens the link from a screen; the screen it started, or null. */
    private static Intent follow(String link) {
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        String scheme = from.getString(R.string.app_name_pinyin);
        // The return value is not used; the test checks what resolveIntent started from this
        // activity.
        UrlRouter.INSTANCE.resolveIntent(from, scheme + "://" + link, null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Publishes from the publisher the intent opens; the pai the server then holds. */
    private static JsonObject publishFrom(Intent intent) {
        PaiPublishActivity publisher = Robolectric.buildActivity(PaiPublishActivity.class, intent).setup().get();
        // Counting the tasks before the click finds the task this click adds at index before, even
        // when earlier publishes left tasks in the list.
        int before = PublishTaskManager.getInstance().tasks.size();
        publisher.findViewById(R.id.btn_pai_publish).performClick();
        // The publisher closes as soon as it hands the work to a task, and the upload continues
        // without it.
        assertTrue(publisher.isFinishing());
        PublishTask task = PublishTaskManager.getInstance().tasks.get(before);
        // Waits until the task has stopped uploading, then requires it to have reached the
        // published state.
        idleUntil(() -> task.getTaskState() != PublishTask.STATE_UPLOADING);
        assertEquals(PublishTask.STATE_PUBLISHED, task.getTaskState());
        JsonArray pais = server.store().table("pais");
        // The newest pai is the last row of the pais table.
        return pais.get(pais.size() - 1).getAsJsonObject();
    }

    @Test
    public void paiPublishLinksOpenThePublisherWithTheirContent() {
        logIn(newUser("linker"));
        // Uri.encode keeps the content intact as one query value. is_text_only=true makes the
        // router set long_click_publish_text on the intent.
        Intent text = follow("paipublish?is_text_only=true&content=" + Uri.encode("只说一句"));
        assertEquals(PaiPublishActivity.class.getName(), text.getComponent().getClassName());
        assertTrue(text.getBooleanExtra("long_click_publish_text", false));
        // A publisher built from that intent fills its content field with the link's content.
        PaiPublishActivity textOnly = Robolectric.buildActivity(PaiPublishActivity.class, text).setup().get();
        assertEquals("只说一句", ((EditText) textOnly.findViewById(R.id.et_pai_content)).getText().toString());
        assertEquals("只说一句", publishFrom(text).get("content").getAsString());

        // images is a JSON array of addresses encoded as one query value. With type=0 the
        // publisher lists both addresses and publishes them as two attaches, in the same order.
        String images = Uri.encode("[\"https://img.example/1.jpg\",\"https://img.example/2.jpg\"]");
        Intent video = follow("paipublishvideo?type=0&images=" + images + "&content=" + Uri.encode("两张图"));
        assertEquals(PaiPublishActivity.class.getName(), video.getComponent().getClassName());
        PaiPublishActivity withImages = Robolectric.buildActivity(PaiPublishActivity.class, video).setup().get();
        assertEquals("两张图", ((EditText) withImages.findViewById(R.id.et_pai_content)).getText().toString());
        assertTrue(((TextView) withImages.findViewById(R.id.tv_pai_files)).getText().toString().contains("https://img.example/2.jpg"));
        JsonObject pai = publishFrom(video);
        assertEquals(2, pai.getAsJsonArray("attaches").size());
        assertEquals("https://img.example/1.jpg", pai.getAsJsonArray("attaches").get(0).getAsJsonObject().get("url").getAsString());
        // pictures without a type open nothing
        assertNull(follow("paipublishvideo?images=" + images));
    }

    @Test
    public void publishingNeedsALoginAndTheFaceAuthWhereTheSiteAsksForIt() {
        // When logged out, a paipublish link opens the login screen instead of the publisher.
        UserManager.getInstance().logout();
        assertEquals(LoginActivity.class.getName(), follow("paipublish?is_text_only=true").getComponent().getClassName());

        logIn(newUser("unverified"));
        synchronized (server.store()) {
            // face_auth_scenes [2] turns the face check on for publishing. After the settings are
            // reloaded, neither link opens anything for this unverified user.
            server.store().object("settings").add("face_auth_scenes", JsonParser.parseString("[2]"));
        }
        UserConfig.getInstance().resetUserSetting();
        UserConfig.getInstance().requestBaseSetting(loaded -> { });
        idleUntil(UserConfig.getInstance()::isBaseSettingLoaded);
        assertNull(follow("paipublish?is_text_only=true"));
        assertNull(follow("paipublishvideo?type=0&images=" + Uri.encode("[\"https://img.example/3.jpg\"]")));
    }
}
