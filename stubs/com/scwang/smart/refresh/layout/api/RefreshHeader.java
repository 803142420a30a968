// Stand-in for SmartRefreshLayout's RefreshHeader (io.github.scwang90:refresh-layout-kernel): the type of
// the pull-to-refresh header a DefaultRefreshHeaderCreator makes; a header that is a View is shown.
package com.scwang.smart.refresh.layout.api;

public interface RefreshHeader {
}
