/*
 * Turns pages with one runnable that posts itself again after each run. startAutoScroll clears any
 * pending run, sets the flag and posts the runnable, then tells the restart listener the current
 * real item. A touch down cancels the pending run, and a touch up or cancel starts it again only
 * while autoScroll is set, so stopAutoScroll keeps the pager still across touches.
 */
package com.pelmevex.app173583.wedgit.autoviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A pager that turns to the next page every few seconds; a touch holds it, and when it starts
 * again the restart listener is told the page it starts from.
 */
public class AutoViewPager extends ViewPager {
    public static final long INTERVAL = 4000;
    public OnRestartListener onRestartListener;
    public boolean autoScroll;
    public Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1);
            }
            // Posts itself again every 4000 ms even when there is nothing to turn, so pages added
            // later start turning without another start call.
            postDelayed(this, INTERVAL);
        }
    };

    public interface OnRestartListener {
        void onRestart(int position);
    }

    public AutoViewPager(Context context) {
        super(context);
    }

    public AutoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRestartListener(OnRestartListener onRestartListener) {
        this.onRestartListener = onRestartListener;
    }

    public void startAutoScroll() {
        // Clearing first keeps a single chain of runs however often this is called.
        removeCallbacks(nextPage);
        autoScroll = true;
        postDelayed(nextPage, INTERVAL);
        if (onRestartListener != null && getAdapter() instanceof AutoPagerAdapter) {
            // The pager position is folded onto the real item; Math.max keeps the divisor at least
            // 1 for an empty adapter.
            onRestartListener.onRestart(getCurrentItem() % Math.max(((AutoPagerAdapter<?>) getAdapter()).getRealCount(), 1));
        }
    }

    public void stopAutoScroll() {
        autoScroll = false;
        removeCallbacks(nextPage);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            removeCallbacks(nextPage);
        } else if (autoScroll && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL)) {
            startAutoScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the chain when the view leaves the window; autoScroll stays set, so the next touch
        // up or a call to startAutoScroll starts it again.
        removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }
}
