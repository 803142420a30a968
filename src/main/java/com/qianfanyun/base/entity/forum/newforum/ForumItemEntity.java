/*
 * Holds one block of a post being written: its numeric type, its text both as-is and as
 * contentWithOutHtml, its attachments and an attach_type string. The getters read the public
 * fields directly.
 */
package com.qianfanyun.base.entity.forum.newforum;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One block of a forum post being written (type 7: text with attachments).
 */
public class ForumItemEntity implements Serializable {
    public int type;
    public String content;
    public String contentWithOutHtml;
    /**
     * Starts as an empty list, so a new block has no attachments rather than null;
     * unablePublishTip in PublishForumPageData still checks for null.
     */
    public List<CommonAttachEntity> attaches = new ArrayList<>();
    public String attach_type;

    /**
     * Returns the type field under an item-type name; there is no separate item-type value.
     */
    public int getItemType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public String getContentWithOutHtml() {
        return contentWithOutHtml;
    }
}
