/*
 * A single shared instance forwards register, unregister and post to the callback the app
 * installed. Until setCallback runs, every call does nothing, so events posted earlier are lost
 * and subscribers registered earlier are never added.
 */
package com.qianfanyun.base.util;

/**
 * Library code posts and subscribes through this helper; the app plugs in its bus with setCallback.
 */
public class EventBusHelper {

    public static final EventBusHelper instance = new EventBusHelper();
    private EventBusCallback callback;

    public interface EventBusCallback {
        void register(Object subscriber);

        void unregister(Object subscriber);

        void post(Object event);

        void postSticky(Object event);
    }

    public void setCallback(EventBusCallback callback) {
        this.callback = callback;
    }

    public void register(Object subscriber) {
        if (callback != null) {
            callback.register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        if (callback != null) {
            callback.unregister(subscriber);
        }
    }

    /**
     * Posting goes straight to the app's bus on the caller's thread, as far as this helper is
     * concerned.
     */
    public void post(Object event) {
        if (callback != null) {
            callback.post(event);
        }
    }
}
