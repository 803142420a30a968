/*
 * Makes a vertical stack with a collapsing header. onMeasure makes the layout taller than its
 * viewport by the header's collapsible height, maxY, and the layout's own scroll offset, clamped
 * to 0..maxY, hides that much of the header. Touch handling decides when to take a drag from the
 * page below: upward drags collapse the header until maxY, and downward drags expand it only while
 * the helper reports the current page at its top. A ScrollChild page is told when a taken drag
 * starts and ends, and the listener hears every change of offset.
 */
package com.qianfanyun.base.wedgit.myscrolllayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * A vertical layout whose first child (the header) scrolls away before the page below scrolls: a
 * drag up collapses the header down to toolbarHeight, a drag down expands it once the current page
 * is at its top.
 */
public class ScrollableLayout extends LinearLayout {
    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    private final ScrollableHelper helper = new ScrollableHelper();
    private final int touchSlop;
    private OnScrollListener onScrollListener;
    private boolean canScroll = true;
    private int toolbarHeight;
    private int maxY;
    private float downY;
    private float lastY;

    public ScrollableLayout(Context context) {
        this(context, null);
    }

    public ScrollableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollableHelper getHelper() {
        return helper;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    public void setToolbarHeight(int toolbarHeight) {
        this.toolbarHeight = toolbarHeight;
        requestLayout();
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // maxY is how far the header can slide up and still leave toolbarHeight of it visible. The
        // second measure adds maxY to the viewport height, so at full collapse the page below
        // still fills the viewport. Example: a 1000 px viewport, a 400 px header and a 100 px
        // toolbar give maxY 300 and a measured height of 1300.
        maxY = getChildCount() == 0 ? 0 : Math.max(0, getChildAt(0).getMeasuredHeight() - toolbarHeight);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + maxY, MeasureSpec.EXACTLY));
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, whether from a drag or a caller, lands in 0..maxY, and the listener only
        // hears real changes.
        int clamped = Math.max(0, Math.min(y, maxY));
        if (clamped != getScrollY()) {
            super.scrollTo(x, clamped);
            if (onScrollListener != null) {
                onScrollListener.onScroll(clamped, maxY);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = lastY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && canScroll) {
            float dy = ev.getY() - downY;
            // dy is measured from the down point, so the slop test is cumulative. Upward drags are
            // taken while the header is not fully collapsed; downward ones only when it is partly
            // collapsed and the page cannot scroll further up.
            if (Math.abs(dy) > touchSlop && (dy < 0 && getScrollY() < maxY || dy > 0 && getScrollY() > 0 && helper.isTop())) {
                // Resets the drag origin so the first move in onTouchEvent does not jump by the
                // slop distance.
                lastY = ev.getY();
                if (helper.getCurrent() instanceof ScrollChild) {
                    ((ScrollChild) helper.getCurrent()).onScrollStart();
                }
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                // A down that reaches this view directly is claimed only while scrolling is
                // enabled.
                return canScroll;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta and collapses the header; scrollTo
                // clamps the result.
                scrollTo(0, getScrollY() + (int) (lastY - ev.getY()));
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (helper.getCurrent() instanceof ScrollChild) {
                    ((ScrollChild) helper.getCurrent()).onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
