package com.pelmevex.app173583.newforum.entity;

import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;

public class ForumPublishPageParmer implements Serializable {

    public int fid;
    public int forumId;
    public int forumPublishEnterFrom;
    public NewDraftEntity myDraftEntity;
}
