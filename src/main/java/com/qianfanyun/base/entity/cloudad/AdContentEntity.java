package com.qianfanyun.base.entity.cloudad;

import java.io.Serializable;

/**
 * Content of a loaded cloud ad.
 */
public class AdContentEntity implements Serializable {
    public int img_show_type;

    public int getImg_show_type() {
        return img_show_type;
    }
}
