package com.qianfanyun.base.wedgit.myscrolllayout;

/** A page of a ScrollableLayout that says itself whether its content can scroll further. */
public interface ScrollChild {
    boolean canScrollVertically(int direction);

    void onScrollStart();

    void onScrollEnd();
}
