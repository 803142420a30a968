package com.qianfanyun.base.wedgit;

/** Whether the app runs as a debug build; release builds, this one included, answer false. */
public class DebugHelper {
    public static boolean isDebug() {
        return false;
    }
}
