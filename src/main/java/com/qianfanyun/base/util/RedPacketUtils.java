/*
 * Opens the red packet details screen for a chat red packet through the router, passing its pid
 * under the key "pid".
 */
package com.qianfanyun.base.util;

import android.content.Context;

import android.os.Bundle;

import com.qianfanyun.base.router.QfRouterClass;
import com.qianfanyun.base.entity.chat.ChatRedPacketEntity;
import com.wangjing.utilslibrary.AppContextHolder;

public class RedPacketUtils {

    /**
     * Opens the details of the red packet sent in a chat.
     */
    public static void openRedPacket(ChatRedPacketEntity redPacket) {
        Context context = AppContextHolder.getTopActivity();
        Bundle extras = new Bundle();
        extras.putInt("pid", redPacket.getPid());
        // Uses the application context when no activity is on top; Screens then adds the new-task
        // flag that a non-activity context needs.
        Screens.open(context != null ? context : AppContextHolder.getContext(), QfRouterClass.RedPacketDetailsActivity, extras);
    }
}
