package common.base.core.util;

import com.qianfanyidong.bury_point.BuryPointManager;

/**
 * Counts a tap on an item of a module: the module's view type, its list, its index and the item.
 */
public class StatisticsUtil {

    public static void report(int viewType, int listType, int position, int itemId) {
        BuryPointManager.getInstance().track("module_click type=" + viewType + " list=" + listType
                + " position=" + position + " id=" + itemId);
    }
}
