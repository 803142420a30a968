package com.qianfanyun.base.util;

import android.content.Context;

import com.qianfanyidong.bury_point.BuryPointManager;

/**
 * Counts interactions that feed the share ranking (1 reply, 2 share).
 */
public class ShareStatistics {

    public static final ShareStatistics Companion = new ShareStatistics();

    public void report(Context context, int type) {
        BuryPointManager.getInstance().track("share_statistics type=" + type);
    }
}
