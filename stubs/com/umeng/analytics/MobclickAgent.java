// Stand-in for Umeng's analytics agent (com.umeng.umsdk:common), which no registry here serves. The
// analytics service is not rebuilt: the page collection mode is kept.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    private static PageMode pageMode;

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
