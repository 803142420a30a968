package com.qianfanyun.base.entity.photo;

import java.io.Serializable;

/**
 * One image of the chat image viewer; state 0 not saved, 1 saving (progress), 2 saved.
 */
public class PhotoPreviewEntity implements Serializable {
    public String src;
    public String big_src;
    public int state;
    public String progress;

    public String getDownLoadPic() {
        return big_src == null || big_src.isEmpty() ? src : big_src;
    }
}
