package com.qianfanyun.base.pangolin.videoandarticle;

/** The lifecycle calls that a column forwards to its embedded video stream. */
public enum VideoMethodType {
    MethodType_Refresh,
    MethodType_UserVisibleHint,
    MethodType_HiddenChanged,
    MethodType_Pause,
    MethodType_Resume,
    MethodType_Destroy
}
