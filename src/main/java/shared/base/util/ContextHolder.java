package shared.base.util;

import android.content.Context;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * The application context, for code that has no context of its own.
 */
public class ContextHolder {

    public static Context getContext() {
        return AppContextHolder.getAppContext();
    }
}
