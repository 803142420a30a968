/*
 * Reads single skin values, each taken from the Base_setting of the config that ConfigProvider
 * holds for the context, plus two plain app resources. Each call through base asks ConfigProvider
 * for the config again, so no value is kept in this class.
 */
package com.qianfanyun.skinlibrary.helper;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.pelmevex.app173583.R;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Base_setting;
import com.qianfanyun.skinlibrary.bean.config.Login;

/**
 * Reads single values of the skin configuration.
 */
public class ConfigHelper {

    private static Base_setting base(Context context) {
        return ConfigProvider.getInstance(context).getConfig().getBase_setting();
    }

    public static int getColorMainInt(Context context) {
        // Color.parseColor throws IllegalArgumentException for text it cannot read; for example
        // "#FF5A5A" gives 0xFFFF5A5A, with the alpha filled in as opaque.
        return Color.parseColor(base(context).getColor_main());
    }

    public static String getAnonymous(Context context) {
        return base(context).getAnonymous_name();
    }

    public static String getPaiName(Context context) {
        return context.getString(R.string.pai_name);
    }

    public static Drawable getGoLoginDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.mipmap.icon_go_login);
    }

    public static boolean isLoginStatusWhite(Context context) {
        // A config without a login section counts as not white, and only the value 1 turns the
        // flag on, so 0 and 2 both give false.
        Login login = base(context).getLogin();
        return login != null && login.getStatus_white() == 1;
    }
}
