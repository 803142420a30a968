/*
 * Holds one album photo: small and big image urls, an optional video url, the pixel size and
 * maskStatus. maskStatus is the only field with a setter. It starts at 0 until code assigns it,
 * for example 3 for no mask.
 */
package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One photo of a dating album; maskStatus is set locally (3: no mask).
 */
public class PhotoInfoEntity implements Serializable {
    public String url;
    public String big_url;
    public String video_url;
    /**
     * Both are 0 when the reply omits them, so guard any width-to-height ratio against division by
     * zero.
     */
    public int width;
    public int height;
    public int maskStatus;

    public String getUrl() {
        return url;
    }

    public String getBig_url() {
        return big_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getMaskStatus() {
        return maskStatus;
    }

    public void setMaskStatus(int maskStatus) {
        this.maskStatus = maskStatus;
    }
}
