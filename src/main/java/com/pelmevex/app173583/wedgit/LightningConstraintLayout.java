/*
 * Draws a translucent white band that sweeps left to right over its children while an endless 1.5
 * s animator runs. progress is -1 when no band is shown and otherwise runs from 0 to 1 and moves
 * the band. The animator is cancelled on detach; on attach it is restarted fresh with auto run,
 * and resumed otherwise.
 */
package com.pelmevex.app173583.wedgit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A button area with a light band sweeping across it while the lightning runs; with auto run it
 * starts when attached.
 */
public class LightningConstraintLayout extends ConstraintLayout {
    public boolean autoRun;
    /**
     * -1 means no band is drawn; the animator sets 0 to 1.
     */
    public float progress = -1;
    public ValueAnimator animator;
    public Paint paint = new Paint();

    public LightningConstraintLayout(Context context) {
        this(context, null);
    }

    public LightningConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        // White at alpha 80 of 255, so the content shows through the band.
        paint.setColor(Color.argb(80, 255, 255, 255));
    }

    public void setAutoRun(boolean autoRun) {
        this.autoRun = autoRun;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoRun) {
            startLightning();
        } else if (animator != null) {
            // Resumes a sweep that detaching cancelled but did not clear.
            animator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void startLightning() {
        // Clears any running animator first, so only one ever updates progress.
        stopLightning();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopLightning() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        // Back to -1 and a redraw, so the band disappears at once.
        progress = -1;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The band is drawn after the children, so it lies on top of them.
        super.dispatchDraw(canvas);
        if (progress >= 0) {
            float band = getWidth() / 5f;
            // left runs from -band at 0 to the width at 1, so the band enters and leaves fully
            // outside. Example: width 500 gives band 100, and at progress 0.5 left = 600 * 0.5 -
            // 100 = 200.
            float left = (getWidth() + band) * progress - band;
            canvas.drawRect(left, 0, left + band, getHeight(), paint);
        }
    }
}
