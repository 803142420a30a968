package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Voice introduction of a profile; attach_time in seconds.
 */
public class AudioInfoEntity implements Serializable {
    public String url;
    public int attach_time;

    public String getUrl() {
        return url;
    }

    public int getAttach_time() {
        return attach_time;
    }
}
