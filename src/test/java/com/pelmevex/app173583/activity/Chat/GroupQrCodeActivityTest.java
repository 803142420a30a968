/*
 * Drives the group QR card screen end to end under Robolectric. An intent carries the group's
 * name, its description and a QR image path, and the activity must show the first two. Once its
 * qrCodeReady flag is set, a tap on save writes an image whose path appears in savedPath. An image
 * viewer is then registered with the shadow package manager so that viewing the card can resolve
 * to it. Viewing and sharing must both hand the file out as a content URI, and viewing must also
 * grant read permission.
 */
package com.pelmevex.app173583.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.widget.TextView;

import com.pelmevex.app173583.ImTestBase;
import com.pelmevex.app173583.PictureFiles;
import com.pelmevex.app173583.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Paths;

import config.AppConfig;

/** The QR card of a group: shown with its name, saved as an image, opened and shared from there. */
public class GroupQrCodeActivityTest extends ImTestBase {

    @Test
    public void showsTheGroupAndSavesTheCard() throws Exception {
        // the app's folders were fixed by the first test of this run, as a device's storage stays
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(AppConfig.ROOT_PATH).getParent());
        String qrcode = PictureFiles.put("qrcode/g1.png", 120, 120);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_name", "周末爬山");
        intent.putExtra("group_desc", "每周六出发");
        intent.putExtra("qrcode_url", qrcode);
        GroupQrCodeActivity card = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("周末爬山", ((TextView) card.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("每周六出发", ((TextView) card.findViewById(R.id.tv_group_desc)).getText().toString());
        // The save tap waits on qrCodeReady so it does not run before the image has loaded.
        // savedPath is then polled until it is non-empty, because the write completes after the
        // click returns.
        idleUntil(() -> card.qrCodeReady);
        card.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> !card.savedPath.isEmpty());
        File saved = new File(card.savedPath);
        assertTrue(saved.getName().startsWith("QR_CODE"));
        assertTrue(saved.length() > 0);

        // viewed and shared, the card goes to the other app as a content URI it may read
        ComponentName viewer = new ComponentName("viewer.app", "viewer.app.ViewActivity");
        IntentFilter images = new IntentFilter(Intent.ACTION_VIEW);
        images.addCategory(Intent.CATEGORY_DEFAULT);
        images.addDataType("image/*");
        shadowOf(card.getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(card.getPackageManager()).addIntentFilterForActivity(viewer, images);
        // The snackbar appears only after the save, so its action view is polled for before it is
        // clicked.
        idleUntil(() -> card.findViewById(com.google.android.material.R.id.snackbar_action) != null);
        card.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        Intent view = shadowOf(card).getNextStartedActivity();
        assertEquals("content", view.getData().getScheme());
        // Masking with the read-grant flag checks that one bit alone, whatever other flags the
        // view intent carries.
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        card.findViewById(R.id.tv_share).performClick();
        // The share tap starts a chooser, so the real share intent is read back from the chooser's
        // EXTRA_INTENT extra before its stream URI is checked.
        Intent share = shadowOf(card).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("content", share.<Uri>getParcelableExtra(Intent.EXTRA_STREAM).getScheme());
    }
}
