package com.pelmevex.app173583.activity.Chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.pelmevex.app173583.ImTestBase;
import com.pelmevex.app173583.PictureFiles;
import com.pelmevex.app173583.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** The QR card of a group: shown with its name, saved as an image. */
public class GroupQrCodeActivityTest extends ImTestBase {

    @Test
    public void showsTheGroupAndSavesTheCard() throws Exception {
        String qrcode = PictureFiles.put("qrcode/g1.png", 120, 120);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupQrCodeActivity.class);
        intent.putExtra("group_name", "周末爬山");
        intent.putExtra("group_desc", "每周六出发");
        intent.putExtra("qrcode_url", qrcode);
        GroupQrCodeActivity card = Robolectric.buildActivity(GroupQrCodeActivity.class, intent).setup().get();
        assertEquals("周末爬山", ((TextView) card.findViewById(R.id.tv_group_name)).getText().toString());
        assertEquals("每周六出发", ((TextView) card.findViewById(R.id.tv_group_desc)).getText().toString());
        idleUntil(() -> card.qrCodeReady);
        card.findViewById(R.id.tv_save).performClick();
        idleUntil(() -> !card.savedPath.isEmpty());
        File saved = new File(card.savedPath);
        assertTrue(saved.getName().startsWith("QR_CODE"));
        assertTrue(saved.length() > 0);
    }
}
