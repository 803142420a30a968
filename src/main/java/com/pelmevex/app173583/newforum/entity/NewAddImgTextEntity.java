/*
 * A Serializable holder for one entry's picture files, whose list starts empty rather than null.
 */
package com.pelmevex.app173583.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    public List<FileEntity> imagePath = new ArrayList<>();

    public List<FileEntity> getImagePath() {
        return imagePath;
    }
}
