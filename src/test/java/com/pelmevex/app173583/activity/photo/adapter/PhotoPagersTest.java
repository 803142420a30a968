/*
 * Feeds one picture to each photo pager adapter in turn, each in a fresh ViewPager, taps the
 * centre of the page it creates, and checks that each adapter reports the tap with the page
 * position through its own listener. All taps go into one list, so the final assert also fixes
 * their order: preview first, then select.
 */
package com.pelmevex.app173583.activity.photo.adapter;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app173583.AppTestBase;
import com.pelmevex.app173583.activity.photo.editpic.EditPicActivityTest;
import com.pelmevex.app173583.entity.photo.SelectImageEntity;
import com.pelmevex.app173583.photoview.PhotoImageView.PhotoImageView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The pagers of chosen photos (no screen of the program shows them): a page a photo, taps reported. */
public class PhotoPagersTest extends AppTestBase {

    @Test
    public void eachPageShowsItsPhotoAndReportsATapOnIt() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SelectImageEntity photo = new SelectImageEntity();
        photo.path = EditPicActivityTest.picture("pager.png");
        PreviewPhotoAdapter preview = new PreviewPhotoAdapter(activity, activity, List.of(photo));
        SelectPhotoAdapter select = new SelectPhotoAdapter(activity, activity, List.of(photo.path));
        List<String> taps = new ArrayList<>();
        preview.setTapListener(position -> taps.add("preview " + position));
        select.setListener(position -> taps.add("select " + position));
        for (PagerAdapter adapter : List.of(preview, select)) {
            ViewPager pager = new ViewPager(activity);
            activity.setContentView(pager);
            pager.setAdapter(adapter);
            shadowOf(Looper.getMainLooper()).idle();
            // With a single photo, the pager's first child is the page for position 0.
            PhotoImageView page = (PhotoImageView) pager.getChildAt(0);
            // the photo, not a placeholder of no size, is what a tap must fall on
            idleUntil(() -> page.getDrawable() != null && page.getDrawable().getIntrinsicWidth() > 0);
            // A down and an up at the same point 50 ms apart make one tap; both events share the
            // down time so they count as a single gesture.
            long now = SystemClock.uptimeMillis();
            float x = page.getWidth() / 2f;
            float y = page.getHeight() / 2f;
            page.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
            page.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
            // Advancing the main looper by a second lets a tap callback posted with a delay fire
            // before the next adapter replaces the content view.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(List.of("preview 0", "select 0"), taps);
    }
}
