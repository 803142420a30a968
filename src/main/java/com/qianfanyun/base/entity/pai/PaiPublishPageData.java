package com.qianfanyun.base.entity.pai;

import com.qianfanyun.base.entity.photo.FileEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Text and files of a pai being published.
 */
public class PaiPublishPageData implements Serializable {
    public String content;
    public List<FileEntity> fileEntityList = new ArrayList<>();
}
