// Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize), which no registry here serves. No design
// size is configured, so screens keep the device density; each activity that is created still goes
// through the adapt listener, and with setExcludeFontScale(true) its text ignores the system font scale.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private static boolean started;

    public static synchronized void initCompatMultiProcess(Context context) {
        if (started) {
            return;
        }
        started = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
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
            }
        });
    }

    static void adapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        onAdaptListener listener = config.getOnAdaptListener();
        if (listener != null) {
            listener.onAdaptBefore(activity, activity);
        }
        if (config.isExcludeFontScale()) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            metrics.scaledDensity = metrics.density;
        }
        if (listener != null) {
            listener.onAdaptAfter(activity, activity);
        }
    }
}
