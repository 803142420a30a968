package com.pelmevex.app173583.util;

import com.alibaba.fastjson.JSON;
import com.qianfanyun.base.entity.gold.AffairEntity;

import prefs.AppPreferences;

/** Keeps the pending gold affair the IM server pushed ("affair" action). */
public class AffairHelper {
    public static void saveAffair(int hasAffair, AffairEntity affair) {
        AppPreferences.getInstance().putInt("hasaffair", hasAffair);
        AppPreferences.getInstance().putString("affair", affair == null ? null : JSON.toJSONString(affair));
    }
}
