package com.pelmevex.app173583.util;

import android.content.Context;

import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Module;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The skin's user-center module ("my") for the user-center channel screen. */
public class SkinConfigUtil {
    public static final SkinConfigUtil INSTANCE = new SkinConfigUtil();

    /**
     * The "my" module of the skin's bottom tabs, or null; when there is one, the page shows dark
     * status-bar icons on its light top.
     */
    public Module loadModule(Context context, Function1<Boolean, Unit> darkStatusBar) {
        for (Module module : ConfigProvider.getInstance(context).getConfig().getLayout_setting().getModules()) {
            if ("my".equals(module.getType())) {
                darkStatusBar.invoke(true);
                return module;
            }
        }
        return null;
    }
}
