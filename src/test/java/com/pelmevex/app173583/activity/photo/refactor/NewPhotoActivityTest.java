/*
 * Tests the media picker grid. devicePictures writes small PNGs into the public Pictures folder
 * with rising modification times. picker builds the NewPhotoActivity the app last asked to start
 * and waits until the grid has one child per adapter item. tap and pickAll click grid cells and
 * the finish view. The first test goes from the paipublish link through the picker to
 * PaiPublishActivity and checks the stored pai and its attachments; the second checks the
 * selection limit, unselecting, the video cell, and a second entry point that leaves videos out.
 */
package com.pelmevex.app173583.activity.photo.refactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.Pai.PaiPublishActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import app.router.UrlRouter;
import picker.MediaPicker;
import publish.PublishTask;
import publish.PublishTaskManager;
import r8.PhotoSelector;

/** The picker of the device's pictures and videos, as the app's pickings open it. */
public class NewPhotoActivityTest extends PersonTestBase {

    /** Pictures (PNG, 40 by 30) in the device's Pictures folder, the later ones newer. */
    public static void devicePictures(String... names) throws Exception {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        folder.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // Starts a minute in the past and adds a second per file, so each later name is newer and
        // none lies in the future. With two names the times are now minus 59 s and now minus 58 s.
        long time = System.currentTimeMillis() - 60000;
        for (String name : names) {
            File file = new File(folder, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // The increment happens inside the call, so the first file gets time plus 1000.
            file.setLastModified(time += 1000);
        }
    }

    /** The picker the app opened last, shown with its grid laid out. */
    public static NewPhotoActivity picker() {
        // Takes the next intent from the application's shadow, which also removes it, so each call
        // needs a fresh start of the picker.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewPhotoActivity.class.getName(), intent.getComponent().getClassName());
        NewPhotoActivity picker = Robolectric.buildActivity(NewPhotoActivity.class, intent).setup().get();
        // Waits until every adapter item has a laid-out child, since tap and pickAll index the
        // grid's children directly.
        idleUntil(() -> picker.grid.getChildCount() == picker.grid.getAdapter().getItemCount());
        return picker;
    }

    /** Taps the cells at these places of the grid. */
    private static void tap(NewPhotoActivity picker, int... cells) {
        for (int cell : cells) {
            // Each click toggles the cell's selection, so a second tap on the same cell unselects
            // it.
            picker.grid.getChildAt(cell).performClick();
        }
    }

    /** Picks every file the picker shows and finishes. */
    public static void pickAll(NewPhotoActivity picker) {
        // Uses the current child count, which picker() has made equal to the adapter's item count.
        for (int i = 0; i < picker.grid.getChildCount(); i++) {
            tap(picker, i);
        }
        picker.finishView.performClick();
    }

    @Test
    public void thePaiPublishLinkPicksBothDevicePicturesAndPublishesThem() throws Exception {
        JsonObject me = newUser("picker");
        logIn(me);
        devicePictures("sea.png", "hill.png");
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The scheme is the app_name_pinyin string; resolving this link is expected to start the
        // picker first, which picker() asserts.
        UrlRouter.INSTANCE.resolveIntent(from, from.getString(R.string.app_name_pinyin) + "://paipublish", null);
        NewPhotoActivity picker = picker();
        pickAll(picker);
        assertTrue(picker.isFinishing());

        // After the picker finishes, the publisher is started from the originating activity, so
        // its intent is read from that activity's shadow.
        Intent intent = shadowOf(from).getNextStartedActivity();
        PaiPublishActivity publisher = Robolectric.buildActivity(PaiPublishActivity.class, intent).setup().get();
        // The new task is appended after the existing ones, so its index is the size before the
        // click.
        int before = PublishTaskManager.getInstance().tasks.size();
        publisher.findViewById(R.id.btn_pai_publish).performClick();
        PublishTask task = PublishTaskManager.getInstance().tasks.get(before);
        // Polls until the task leaves the uploading state, then requires it to be published rather
        // than in any other state.
        idleUntil(() -> task.getTaskState() != PublishTask.STATE_UPLOADING);
        assertEquals(PublishTask.STATE_PUBLISHED, task.getTaskState());
        JsonArray pais = server.store().table("pais");
        JsonArray attaches = pais.get(pais.size() - 1).getAsJsonObject().getAsJsonArray("attaches");
        assertEquals(2, attaches.size());
        for (JsonElement attach : attaches) {
            // Each attachment's URL must match a stored pai_files row owned by the logged-in user
            // with a positive size.
            JsonObject file = server.store().find("pai_files", "url", attach.getAsJsonObject().get("url").getAsString());
            assertEquals(id(me), file.get("user_id").getAsInt());
            assertTrue(file.get("size").getAsInt() > 0);
        }
        // hill.png was written second and so is newer; finding it first shows the picker's
        // newest-first order carries through to the attachments.
        assertTrue(attaches.get(0).getAsJsonObject().get("url").getAsString().endsWith("/hill.png"));
    }

    @Test
    public void aTapDropsAPickedFileTheLimitStopsMoreAndVideosShowOnlyWhereAsked() throws Exception {
        devicePictures("a.png", "b.png");
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        movies.mkdirs();
        // An empty mp4 file is enough to add a video entry to the grid.
        new FileOutputStream(new File(movies, "clip.mp4")).close();
        List<?>[] picked = new List<?>[1];
        MediaPicker.getInstance().setMaxSelectCount(1).start(files -> picked[0] = files);
        NewPhotoActivity picker = picker();
        // With MediaPicker the grid shows a video cell first, so there are three children: that
        // cell plus the two pictures.
        assertEquals(3, picker.grid.getChildCount());
        assertEquals("视频", ((TextView) ((ViewGroup) picker.grid.getChildAt(0)).getChildAt(1)).getText().toString());
        // Cell 1 is the newer b.png and cell 2 is a.png. On the first pass b is selected and a is
        // refused with the limit toast. On the second pass b is unselected and a is selected, so
        // the finish label shows 1 of 1 and a.png is returned.
        tap(picker, 1, 2);
        assertEquals("最多只能选择1个", ShadowToast.getTextOfLatestToast());
        tap(picker, 1, 2);
        assertEquals("完成(1/1)", picker.finishView.getText().toString());
        picker.finishView.performClick();
        assertEquals(1, picked[0].size());
        FileEntity a = (FileEntity) picked[0].get(0);
        assertTrue(a.getPath().endsWith("/a.png"));
        assertEquals(40, a.getWidth());

        // PhotoSelector's picker leaves the video cell out, so only the two pictures remain;
        // picker() consumes the intent this start produced.
        PhotoSelector.getInstance().maxSelectNum(9).start(files -> { });
        assertEquals(2, picker().grid.getChildCount());
    }
}
