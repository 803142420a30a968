package com.qianfanyun.base.util;

import android.widget.Toast;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.wangjing.utilslibrary.AppContextHolder;

import config.UserConfig;

/**
 * Real-name (face authentication) limit on posting (scene 0 forum, 1 reply, 2 pai): a scene the
 * base settings list in face_auth_scenes is closed to a user whose verify_state is not 1 (verified);
 * the user is told to verify first.
 */
public class FaceAuthLimitUtil {

    public static final FaceAuthLimitUtil INSTANCE = new FaceAuthLimitUtil();
    public static final FaceAuthLimitUtil instance = INSTANCE;
    public static final FaceAuthLimitUtil Companion = INSTANCE;

    public static boolean isLimited(int scene) {
        UserConfig config = UserConfig.getInstance();
        if (config.getVerifyState() == 1 || config.getFaceAuthScenes().isEmpty()) {
            return false;
        }
        for (JsonElement e : JsonParser.parseString(config.getFaceAuthScenes()).getAsJsonArray()) {
            if (e.getAsInt() == scene) {
                Toast.makeText(AppContextHolder.getAppContext(), "请先完成实名认证", Toast.LENGTH_SHORT).show();
                return true;
            }
        }
        return false;
    }
}
