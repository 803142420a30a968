package com.qianfanyun.base.entity;

import com.pelmevex.app173583.R;
import java.io.Serializable;

/**
 * Placeholder shown instead of content (type 140 module), e.g. type 404 for a private profile.
 */
public class NoDataEntity implements Serializable {
    public int type;
    public String text;

    public static int getImg(int type) {
        return R.mipmap.icon_no_data;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
