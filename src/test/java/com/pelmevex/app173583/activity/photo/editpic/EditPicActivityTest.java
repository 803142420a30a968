/*
 * Tests the picture editor end to end under Robolectric. picture writes a 400 by 300 blue PNG into
 * the app cache, and the test opens the editor on it through the router. stroke then draws on its
 * IMGView, after which the test undoes, rotates and saves. The saved path comes back through the
 * callback set on MapModule.AddressHolder.holder, which the test polls with idleUntil. It then
 * checks that the file is a JPEG whose width and height have swapped.
 */
package com.pelmevex.app173583.activity.photo.editpic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.pelmevex.app173583.PersonTestBase;
import com.pelmevex.app173583.R;
import com.pelmevex.app173583.activity.photo.editpic.core.IMGView;
import com.qianfanyun.base.router.QfRouterClass;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import bridge.MapModule;
import router.RouterHelper;

/** The image editor, opened through its router key with a picture's path. */
public class EditPicActivityTest extends PersonTestBase {

    /** A 400 x 300 blue picture on the device; its path. */
    public static String picture(String name) throws Exception {
        // The 400 by 300 size matters, because the rotation check later expects these two numbers
        // to come back swapped.
        Bitmap bitmap = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        // A reused name overwrites the earlier file, so two calls with the same name return the
        // same path.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Draws a stroke across the middle of the picture shown in the view. */
    public static void stroke(IMGView view) {
        // Lays out and draws the view once before any touch, giving it the same 400 by 300 bounds
        // as the picture.
        view.layout(0, 0, 400, 300);
        view.draw(new Canvas(Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888)));
        long t = SystemClock.uptimeMillis();
        // All three events share one timestamp. The stroke runs horizontally from (100, 150) to
        // (300, 150), across the vertical middle of the 300-high view.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 300, 150, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 300, 150, 0));
    }

    @Test
    public void drawsUndoesRotatesAndSavesTheRotatedPicture() throws Exception {
        // A one-element array lets the lambda write the saved path out; it stays null until the
        // editor reports the save.
        String[] saved = new String[1];
        MapModule.AddressHolder.holder.callback = path -> saved[0] = path;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RouterHelper.getActivityClass(QfRouterClass.EditPicActivity))
                .putExtra("path", picture("edit.png"));
        EditPicActivity activity = (EditPicActivity) Robolectric.buildActivity(
                RouterHelper.getActivityClass(QfRouterClass.EditPicActivity), intent).setup().get();
        IMGView view = activity.getBinding().imgView;

        // Picks the tuya control before the stroke, so the stroke counts as an edit.
        activity.findViewById(R.id.tuya).performClick();
        stroke(view);
        ImageView undo = activity.findViewById(R.id.btn_undo);
        // After one stroke the undo button shows its enabled icon. After the undo it is back to
        // the plain icon and the view reports no edit, so the later save differs from the source
        // only by the rotation.
        assertEquals(R.mipmap.edip_pic_cancel_enable, shadowOf(undo.getDrawable()).getCreatedFromResId());
        undo.performClick();
        assertEquals(R.mipmap.edip_pic_cancel, shadowOf(undo.getDrawable()).getCreatedFromResId());
        assertFalse(view.isEdited());

        activity.findViewById(R.id.iv_rotate).performClick();
        activity.findViewById(R.id.tv_last_finish).performClick();
        // Saving finishes asynchronously, so the test idles until the callback has supplied a
        // path.
        idleUntil(() -> saved[0] != null);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds fills outWidth and outHeight from the header without allocating the
        // bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved[0], options);
        byte[] jpeg = Files.readAllBytes(new File(saved[0]).toPath());
        // The first two bytes, read big-endian, must be 0xFFD8, the JPEG start marker, even though
        // the input was a PNG.
        assertEquals(0xFFD8, (jpeg[0] & 0xFF) << 8 | jpeg[1] & 0xFF);
        // One rotation turns the 400 by 300 source into 300 wide and 400 high.
        assertEquals(300, options.outWidth);
        assertEquals(400, options.outHeight);
        assertTrue(activity.isFinishing());
    }
}
