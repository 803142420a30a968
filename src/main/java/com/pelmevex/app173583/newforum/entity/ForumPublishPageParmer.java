package com.pelmevex.app173583.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {

    public int fid;
    public int forumId;
    public int forumPublishEnterFrom;
    public NewDraftEntity myDraftEntity;
    /** Files picked before a new post opened (navToActivityWithFid), for its picture grid. */
    public List<FileEntity> files;
}
