package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Image pushed by a service account (showData of showType 200).
 */
public class ServicePushImageEntity implements Serializable {
    public String icon;
    public int width;
    public int height;

    public String getIcon() {
        return icon;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
