/*
 * Runs work on the main thread through a lazily created singleton whose Handler is bound to the
 * main looper. Runnables run in posting order after the current main-thread message, even when
 * posted from the main thread. postDelayed adds a delay in milliseconds.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread.
 */
public class ThreadHelper {

    private static ThreadHelper instance;
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * synchronized, so concurrent first calls still create a single instance.
     */
    public static synchronized ThreadHelper getInstance() {
        if (instance == null) {
            instance = new ThreadHelper();
        }
        return instance;
    }

    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }
}
