/*
 * Checks that LikeNumber, after its number changes from 9 to 10, measures as wide as the digit
 * bitmaps of the new number placed side by side and draws them from left to right.
 */
package com.pelmevex.app173583.wedgit.LikeJet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import com.pelmevex.app173583.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The like counter drawn from digit pictures. */
@RunWith(RobolectricTestRunner.class)
public class LikeNumberTest {

    @Test
    public void drawsTheDigitsOfTheNewNumber() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LikeNumber number = new LikeNumber(activity);
        // The counter is set to 9 first, so 10 arrives as a change to a shown value and not as the
        // first value.
        number.setNumber(9);
        number.setNumber(10);
        number.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int one = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_like_num_1).getWidth();
        int zero = BitmapFactory.decodeResource(activity.getResources(), R.mipmap.icon_like_num_0).getWidth();
        // The expected width is the sum of the digit widths with no gap, so for 10 it is the width
        // of the 1 bitmap plus the width of the 0 bitmap.
        assertEquals(one + zero, number.getMeasuredWidth());
        number.layout(0, 0, number.getMeasuredWidth(), number.getMeasuredHeight());
        Bitmap shown = Bitmap.createBitmap(number.getMeasuredWidth(), number.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        number.draw(new Canvas(shown));
        // Robolectric's shadow bitmap logs each draw. The description must end with the 1 bitmap
        // followed by the 0 bitmap, drawn at x equal to the 1's width and y 0.
        assertTrue(shadowOf(shown).getDescription().endsWith("mipmap/icon_like_num_1\n"
                + "Bitmap for resource:com.pelmevex.app173583:mipmap/icon_like_num_0 at (" + one + ",0)"));
    }
}
