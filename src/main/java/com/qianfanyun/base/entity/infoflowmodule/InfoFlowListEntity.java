/*
 * Holds one article row of an info flow: a title and a description, each with its own tag text,
 * plus a time text, a direct target string, a need_login flag and the attachments. All are read
 * through getters, and there are no setters.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import java.io.Serializable;
import java.util.List;

/**
 * One article row of an info flow.
 */
public class InfoFlowListEntity implements Serializable {
    public String title;
    public String title_tag_text;
    public String desc;
    public String desc_tag_text;
    public String time_text;
    /**
     * direct is kept exactly as received; nothing here parses it.
     */
    public String direct;
    public int need_login;
    /**
     * Null when the reply has no attachments; no empty list is created here, so callers must check
     * before iterating.
     */
    public List<CommonAttachEntity> attaches;

    public String getTitle() {
        return title;
    }

    public String getTitle_tag_text() {
        return title_tag_text;
    }

    public String getDesc() {
        return desc;
    }

    public String getDesc_tag_text() {
        return desc_tag_text;
    }

    public String getTime_text() {
        return time_text;
    }

    public String getDirect() {
        return direct;
    }

    public int getNeed_login() {
        return need_login;
    }

    public List<CommonAttachEntity> getAttaches() {
        return attaches;
    }
}
