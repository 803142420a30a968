/*
 * Holds one cached pool that starts threads as needed and reuses idle ones, so submitted tasks
 * never wait in a queue.
 */
package com.qianfanyun.base.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Shared background executor of the app.
 */
public class AppHelper {

    public static final AppHelper instance = new AppHelper();
    private final Executor scheduler = Executors.newCachedThreadPool();

    public Executor getScheduler() {
        return scheduler;
    }
}
