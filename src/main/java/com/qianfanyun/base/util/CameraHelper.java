package com.qianfanyun.base.util;

import com.qianfanyun.base.business.photo.CameraConfig;

public class CameraHelper {

    /**
     * Whether the camera opens on the front lens for this use; the back lens is the default
     * everywhere.
     */
    public static boolean isFrontDefaultType(CameraConfig.CAMERA_USE_MODE mode) {
        return false;
    }
}
