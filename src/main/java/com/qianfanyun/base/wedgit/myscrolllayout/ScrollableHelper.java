package com.qianfanyun.base.wedgit.myscrolllayout;

import android.view.View;

/** Knows the page now shown under a ScrollableLayout, and whether that page is scrolled to its top. */
public class ScrollableHelper {
    public interface ScrollHelperCallback {
        View getScrollableView();
    }

    private ScrollHelperCallback current;

    public void setCurrentScrollableContainer(ScrollHelperCallback container) {
        current = container;
    }

    public void setCurrentContainer(ScrollHelperCallback container) {
        current = container;
    }

    public ScrollHelperCallback getCurrent() {
        return current;
    }

    public boolean isTop() {
        if (current instanceof ScrollChild) {
            return !((ScrollChild) current).canScrollVertically(-1);
        }
        View view = current == null ? null : current.getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
