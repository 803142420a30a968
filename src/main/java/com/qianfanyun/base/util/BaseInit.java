package com.qianfanyun.base.util;

import android.app.Application;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * Starts the base library: the activity stack is kept from the first activity on.
 */
public class BaseInit {

    public static void init() {
        AppContextHolder.init((Application) AppContextHolder.getContext());
    }
}
