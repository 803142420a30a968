package com.qianfanyun.base.entity.pai;

import java.io.Serializable;

/**
 * Topic module of an info flow; is_follow says whether the user follows the topic.
 */
public class InfoFlowTopicEntity implements Serializable {
    public String title;
    public int is_follow;

    public String getTitle() {
        return title;
    }

    public int getIs_follow() {
        return is_follow;
    }

    public void setIs_follow(int is_follow) {
        this.is_follow = is_follow;
    }
}
