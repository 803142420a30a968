/*
 * Opens the chat photo viewer for one photo that has a small and a big picture on the test image
 * host. It waits until the original-image button is labelled with a size and checks that size
 * against the big picture's byte count in the store. A click on the button must then download the
 * big picture, moving the photo's state to 2, into the file the adapter's getCachePath names for
 * it.
 */
package com.pelmevex.app173583.activity.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.pelmevex.app173583.ImTestBase;
import com.pelmevex.app173583.PictureFiles;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.PhotoSeeAndSaveChatActivity;
import com.qianfanyun.base.entity.photo.PhotoPreviewEntity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.util.Collections;

import fileutil.FileSizeUtil;

/** The big photo of a chat: the size of its original comes from the image host, a tap fetches it. */
public class PhotoSeeAndSaveChatAdapterTest extends ImTestBase {

    @Test
    public void offersTheOriginalWithItsSizeAndFetchesIt() throws Exception {
        PhotoPreviewEntity photo = new PhotoPreviewEntity();
        photo.src = PictureFiles.put("chat/small.png", 40, 30);
        photo.big_src = PictureFiles.put("chat/big.png", 400, 300);
        FragmentActivity chat = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The viewer is opened through its own navToActivity, and the intent that starts is
        // replayed to build it.
        PhotoSeeAndSaveChatActivity.navToActivity(chat, Collections.singletonList(photo), 0, true);
        Intent intent = shadowOf(chat).getNextStartedActivity();
        PhotoSeeAndSaveChatActivity viewer = Robolectric.buildActivity(PhotoSeeAndSaveChatActivity.class, intent).setup().get();
        TextView state = viewer.findViewById(R.id.tv_state);
        idleUntil(() -> state.getText().toString().startsWith("查看原图("));
        long size;
        synchronized (server.store()) {
            // The store keeps file data Base64-encoded, so decoding it gives the byte count the
            // label should show once FileSizeUtil formats it.
            size = java.util.Base64.getDecoder().decode(server.store().find("files", "path", "chat/big.png")
                    .get("data").getAsString()).length;
        }
        assertEquals("查看原图(" + FileSizeUtil.formatFileSize(size) + ")", state.getText().toString());
        View original = viewer.findViewById(R.id.rl_orignal);
        original.performClick();
        idleUntil(() -> photo.state == 2);
        // A second adapter is built only to ask for the cache path, and the file at that path must
        // not be empty after the download.
        assertTrue(new File(new PhotoSeeAndSaveChatAdapter(viewer, Collections.singletonList(photo), null)
                .getCachePath(photo.big_src)).length() > 0);
    }
}
