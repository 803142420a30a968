/*
 * Keeps the Application and a list of live activities, so code without a Context can reach the app
 * or the foreground screen. init must run with the Application and registers lifecycle callbacks.
 * These add an activity when it is created, move it to the end when it is resumed, and drop it
 * when it is destroyed. The end of the list is therefore the top activity, which getTopActivity
 * and getActivity read. getAppContext, getCurrentActivity, getActivityCount, getStackSize and
 * shouldStartMainTab only forward to other methods.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context and the stack of live activities, kept by lifecycle callbacks.
 */
public class AppContextHolder {

    private static Application application;
    private static final List<Activity> stack = new ArrayList<>();

    public static void init(Application app) {
        // Calling again with the same Application returns early, so its callbacks are registered
        // once; a null app is ignored.
        if (app == null || application == app) {
            return;
        }
        application = app;
        // A different Application starts from an empty list.
        stack.clear();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Removing first keeps each activity in the list at most once.
                stack.remove(activity);
                stack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed activity becomes the top one.
                if (stack.remove(activity)) {
                    // Only activities already tracked are moved; for example, with the list [A,
                    // B], resuming A gives [B, A]. An activity created before init is not added by
                    // a resume.
                    stack.add(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Does nothing for an activity that is not tracked.
                stack.remove(activity);
            }
        });
    }

    /**
     * The application; before init it is asked from the running process, so helpers that run
     * early in Application.onCreate still get resources.
     */
    public static Context getContext() {
        if (application == null) {
            try {
                // Asks ActivityThread.currentApplication through reflection; any exception gives
                // null, so callers must handle a null context.
                return (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    public static Activity getTopActivity() {
        // Returns the most recently created or resumed activity, or null when none is tracked.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1);
    }

    public static Activity getCurrentActivity() {
        return getTopActivity();
    }

    public static int getStackSize() {
        return stack.size();
    }

    public static int getActivityCount() {
        return stack.size();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T getActivity(Class<T> cls) {
        // Searches from the top down, so the newest match wins, and finishing instances are
        // skipped; for example, [Main, Detail (finishing)] asked for Detail returns null.
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i);
            // isInstance also accepts subclasses of cls.
            if (cls.isInstance(activity) && !activity.isFinishing()) {
                return (T) activity;
            }
        }
        return null;
    }

    public static boolean isActivityExist(Class<? extends Activity> cls) {
        return getActivity(cls) != null;
    }

    public static void finishActivity(Class<? extends Activity> cls) {
        // Iterates over a copy so the list can change while it runs; every instance of cls or a
        // subclass is finished.
        for (Activity activity : new ArrayList<>(stack)) {
            if (cls.isInstance(activity)) {
                activity.finish();
            }
        }
    }

    /**
     * True when the calling screen is the only one left, so closing it would leave the app
     * without a main screen.
     */
    public static boolean shouldOpenMain() {
        // Also counts activities that are finishing, and an empty list gives true.
        return stack.size() <= 1;
    }

    public static boolean shouldStartMainTab() {
        return shouldOpenMain();
    }
}
