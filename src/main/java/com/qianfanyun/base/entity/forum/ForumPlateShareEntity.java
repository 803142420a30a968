/*
 * Holds the title, description, url, image and direct value used to share a plate, as five public
 * Strings with getters only; any of them may be null.
 */
package com.qianfanyun.base.entity.forum;

import java.io.Serializable;

/**
 * Share data of a forum plate.
 */
public class ForumPlateShareEntity implements Serializable {
    public String title;
    public String desc;
    public String url;
    public String image;
    public String direct;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public String getDirect() {
        return direct;
    }
}
