package com.qianfanyun.base.business.photo;

/** Camera settings of the photo business. */
public class CameraConfig {
    /** Where the camera is opened from: a pai (short post) or a forum post. */
    public enum CAMERA_USE_MODE {
        PAI,
        FORUM
    }
}
