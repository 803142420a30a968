/*
 * Writes report text to the error log under the tag ReportUtil, through one shared instance.
 */
package com.qianfanyun.base.util;

import com.wangjing.utilslibrary.LogUtil;

/**
 * Records error reports in the log.
 */
public class ReportUtil {

    private static final ReportUtil INSTANCE = new ReportUtil();

    public static ReportUtil getInstance() {
        return INSTANCE;
    }

    public void report(String text) {
        LogUtil.e("ReportUtil", text);
    }
}
