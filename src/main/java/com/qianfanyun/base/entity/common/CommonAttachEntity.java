/*
 * Holds one attachment as a type code, several URLs and a pixel size. Type, url, origin_url, width
 * and height have setters while play_url and thumb_url are read-only, so code can rewrite an
 * attachment's type, URLs and size but not those two links.
 */
package com.qianfanyun.base.entity.common;

import java.io.Serializable;

/**
 * Attachment (image type 1, video type 2) of a post.
 */
public class CommonAttachEntity implements Serializable {
    /**
     * Values other than the two named in the class note are not rejected here.
     */
    public int type;
    public String url;
    public String origin_url;
    public String play_url;
    public String thumb_url;
    /**
     * Width and height default to 0, so a ratio must check for zero first; for example, 1080 wide
     * and 1920 high gives 1920 / 1080, about 1.78.
     */
    public int width;
    public int height;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public String getThumb_url() {
        return thumb_url;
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
