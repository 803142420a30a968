// Stand-in for Umeng's analytics agent (com.umeng.umsdk:common), which no registry here serves. The
// analytics service is not rebuilt: the page collection mode is taken and nothing is collected.
package com.umeng.analytics;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
