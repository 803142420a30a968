package com.pelmevex.app173583.util;

/** Resumes counted since the app last came to the foreground; MyApplication resets it. */
public class ForegroundState {
    public static int resumeCount;
}
