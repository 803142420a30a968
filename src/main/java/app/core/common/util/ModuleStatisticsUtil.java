package app.core.common.util;

import com.qianfanyidong.bury_point.BuryPointManager;

/** Counts that a module of a list was shown: its view type, its extra data and its place. */
public class ModuleStatisticsUtil {
    public static void reportExposure(int viewType, Object extra, int position) {
        BuryPointManager.getInstance().track("module_exposure type=" + viewType + " position=" + position
                + " extra=" + extra);
    }
}
