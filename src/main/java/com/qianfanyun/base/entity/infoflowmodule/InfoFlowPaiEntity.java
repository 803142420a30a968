/*
 * Holds one short post of an info flow: id, author id, text, ad flag and like state. like_num and
 * is_liked are the only fields with setters, so a like can be applied to the row in place; change
 * both together.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import java.io.Serializable;

/**
 * One pai (short post) of an info flow.
 */
public class InfoFlowPaiEntity implements Serializable {
    public int id;
    public int user_id;
    public String content;
    public int is_ad;
    /**
     * An int, so a local like can adjust it directly; for example, 12 becomes 13.
     */
    public int like_num;
    public int is_liked;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getContent() {
        return content;
    }

    public int getIs_ad() {
        return is_ad;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public int getIs_liked() {
        return is_liked;
    }

    public void setIs_liked(int is_liked) {
        this.is_liked = is_liked;
    }
}
