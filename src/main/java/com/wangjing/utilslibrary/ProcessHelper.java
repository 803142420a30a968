/*
 * Decides whether the calling process is the app's main one. It finds its own pid among the
 * running processes and compares that entry's process name with the package name.
 */
package com.wangjing.utilslibrary;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessHelper {

    /**
     * True unless this process is listed under another name than the package (a ":remote" one).
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // A null manager or list skips the loop and ends in true, so an unknown answer counts as
        // the main process.
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == Process.myPid()) {
                    // Only the entry with this process's pid is compared; for example,
                    // "com.example:push" against "com.example" gives false.
                    return context.getPackageName().equals(info.processName);
                }
            }
        }
        // Also reached when no entry has this pid.
        return true;
    }
}
