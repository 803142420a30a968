package lib.base.common.util;

import android.content.Context;

import com.qianfanyidong.bury_point.BuryPointManager;

/**
 * Counts views and taps of ads; slot names the place of the ad (for example "4_1").
 */
public class StatisticsUtils {

    public static void reportAdClick(Context context, int type, String slot, String adId) {
        BuryPointManager.getInstance().track("ad_click type=" + type + " slot=" + slot + " id=" + adId);
    }

    public static void trackAdClick(int adId, String slot, String title) {
        BuryPointManager.getInstance().track("ad_track_click slot=" + slot + " id=" + adId + " title=" + title);
    }

    public static void trackAdView(int adId, String slot, String title) {
        BuryPointManager.getInstance().track("ad_view slot=" + slot + " id=" + adId + " title=" + title);
    }
}
