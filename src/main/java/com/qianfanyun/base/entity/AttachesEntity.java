/*
 * Holds the URLs and pixel size of one album photo in public mutable fields, each with a getter
 * and setter, and is Serializable so it can be written with Java serialization, for example into a
 * Bundle.
 */
package com.qianfanyun.base.entity;

import java.io.Serializable;

/**
 * One photo of a profile album, handed to the big-image viewer.
 */
public class AttachesEntity implements Serializable {
    /**
     * Fields are public and the accessors do no checks, so a null url passes through unchanged to
     * whoever reads it.
     */
    public String url;
    public String big_url;
    public String video_url;
    /**
     * Width and height default to 0 when never set, and nothing here guards a zero, so any ratio
     * computed from them must check first.
     */
    public int width;
    public int height;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBig_url() {
        return big_url;
    }

    public void setBig_url(String big_url) {
        this.big_url = big_url;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
