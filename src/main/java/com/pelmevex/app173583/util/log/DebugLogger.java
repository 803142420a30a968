package com.pelmevex.app173583.util.log;

import com.wangjing.utilslibrary.LogUtil;

/** Debug log of the IM connection and chat state, each entry under a title. */
public class DebugLogger {
    public static final DebugLogger INSTANCE = new DebugLogger();
    public static final DebugLogger instance = INSTANCE;

    public void i(String message, String title) {
        LogUtil.log(title, message);
    }

    public void log(String message, String title) {
        i(message, title);
    }
}
