// Stand-in for SmartRefreshLayout's RefreshLayout interface (io.github.scwang90:refresh-layout-kernel).
package com.scwang.smart.refresh.layout.api;

public interface RefreshLayout {
    /** Milliseconds the list takes to spring back after a pull. */
    RefreshLayout setReboundDuration(int duration);
}
