package com.wangjing.dbhelper.model;

import java.io.Serializable;

/**
 * A saved draft of a new forum post.
 */
public class NewDraftEntity implements Serializable {

    public Long draftId;
    public String publishJson;

    public Long getDraftId() {
        return draftId;
    }

    public String getPublishJson() {
        return publishJson;
    }
}
