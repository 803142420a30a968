/*
 * Tests three view helpers under Robolectric: MaxWidthLinearLayout capping its measured width at a
 * fraction of the screen, ParentClickLinkMovementMethod sending a tap either to a ClickableSpan or
 * to the parent's click listener, and where VerticalAlignImageSpan shifts the canvas before
 * drawing its image. Taps are sent as real DOWN and UP touch events, followed by idling the main
 * looper. The span's position is read from a canvas whose translate only sums the vertical shift.
 */
package com.pelmevex.app173583.wedgit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The capped layout, the link-or-parent tap and the image span's vertical placement. */
@RunWith(RobolectricTestRunner.class)
public class TextAndLayoutHelpersTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void theLayoutMeasuresNoWiderThanItsShareOfTheScreen() {
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        MaxWidthLinearLayout capped = new MaxWidthLinearLayout(activity);
        capped.setMaxWidthPercent(0.5f);
        capped.addView(new View(activity), screen, 10);
        // The child is as wide as the screen and the cap is 0.5, so both EXACTLY and AT_MOST specs
        // of the screen width must give half. For a 480-pixel screen that is 240.
        capped.measure(MeasureSpec.makeMeasureSpec(screen, MeasureSpec.EXACTLY), 0);
        assertEquals(screen / 2, capped.getMeasuredWidth());
        capped.measure(MeasureSpec.makeMeasureSpec(screen, MeasureSpec.AT_MOST), 0);
        assertEquals(screen / 2, capped.getMeasuredWidth());

        // Without setMaxWidthPercent, the layout keeps the full EXACTLY width.
        MaxWidthLinearLayout uncapped = new MaxWidthLinearLayout(activity);
        uncapped.measure(MeasureSpec.makeMeasureSpec(screen, MeasureSpec.EXACTLY), 0);
        assertEquals(screen, uncapped.getMeasuredWidth());
    }

    @Test
    public void aTapOnTheLinkOpensItAndOneOnPlainTextClicksTheParent() {
        List<String> clicks = new ArrayList<>();
        SpannableString text = new SpannableString("link and some plain text");
        text.setSpan(new ClickableSpan() {
            public void onClick(View widget) {
                clicks.add("link");
            }
        }, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        FrameLayout row = new FrameLayout(activity);
        row.setOnClickListener(v -> clicks.add("row"));
        TextView label = new TextView(activity);
        label.setText(text);
        label.setMovementMethod(ParentClickLinkMovementMethod.getSharedInstance());
        row.addView(label);
        activity.setContentView(row);
        // Idling the main looper lets layout run, so that getLayout returns the text layout used
        // to work out the tap coordinates.
        shadowOf(Looper.getMainLooper()).idle();

        // Two pixels above the first line's baseline keeps both taps on the first line.
        float y = label.getLayout().getLineBaseline(0) - 2;
        // Just past character 1 lies inside the span over characters 0 to 4, so only the link
        // handler runs and the row's listener does not.
        tap(label, label.getLayout().getPrimaryHorizontal(1) + 1, y);
        assertEquals(Arrays.asList("link"), clicks);
        // Character 18 is in the plain text, so this tap reaches the row's click listener.
        tap(label, label.getLayout().getPrimaryHorizontal(18), y);
        assertEquals(Arrays.asList("link", "row"), clicks);
    }

    @Test
    public void theImageSitsOnTheLineBottomTheBaselineOrCentredInTheLine() {
        Paint paint = new Paint();
        paint.setTextSize(40);
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // drawnAt uses top 0, baseline 50 and bottom 60 with a 10-pixel image. Bottom alignment
        // gives 60 − 10 = 50, baseline alignment lifts that by the paint's descent, and centre
        // alignment gives (60 − 10) / 2 = 25.
        assertEquals(60 - 10, drawnAt(DynamicDrawableSpan.ALIGN_BOTTOM, paint));
        assertEquals(60 - 10 - metrics.descent, drawnAt(DynamicDrawableSpan.ALIGN_BASELINE, paint));
        assertEquals((60 - 10) / 2, drawnAt(VerticalAlignImageSpan.ALIGN_CENTER, paint));
    }

    /**
     * The anonymous canvas overrides only translate, adding each dy to shift without moving
     * anything. The return value is therefore the total vertical offset the span applied, with any
     * fraction dropped by the cast.
     */
    private int drawnAt(int alignment, Paint paint) {
        ColorDrawable image = new ColorDrawable(0xff0000ff);
        image.setBounds(0, 0, 10, 10);
        float[] shift = new float[1];
        Canvas canvas = new Canvas() {
            public void translate(float dx, float dy) {
                shift[0] += dy;
            }
        };
        // The arguments are the text, start 0, end 1, x 0, top 0, baseline 50, bottom 60 and the
        // paint.
        new VerticalAlignImageSpan(image, alignment).draw(canvas, "x", 0, 1, 0, 0, 50, 60, paint);
        return (int) shift[0];
    }

    /**
     * Both events use the same down time and event time and are recycled after dispatch. The final
     * idle lets anything queued on the main looper by the tap run before the caller asserts.
     */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
