/*
 * Describes one paid video in a video module: the server fields (id, title, tag type, counts, like
 * state, time_out text and the media attachment) plus currentProgress. currentProgress is the only
 * field with a setter, so a player can write the position back onto the item.
 */
package com.qianfanyun.base.entity.infoflowmodule;

import com.qianfanyun.base.entity.common.CommonAttachEntity;
import java.io.Serializable;

/**
 * One paid video of a video module; currentProgress is the local play position.
 */
public class ContentPayVideoInfo implements Serializable {
    public int id;
    public String title;
    public int tag_type;
    /**
     * View, reply and like counts are Strings, unlike InfoFlowPaiEntity.like_num, so parse them
     * before any arithmetic.
     */
    public String view_num;
    public String reply_num;
    public String like_num;
    public boolean is_like;
    public String time_out;
    public CommonAttachEntity attach;
    /**
     * Starts at 0 until setCurrentProgress stores a value; nothing here resets it.
     */
    public long currentProgress;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getTag_type() {
        return tag_type;
    }

    public String getView_num() {
        return view_num;
    }

    public String getReply_num() {
        return reply_num;
    }

    public String getLike_num() {
        return like_num;
    }

    public boolean getIs_like() {
        return is_like;
    }

    public String getTime_out() {
        return time_out;
    }

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public long getCurrentProgress() {
        return currentProgress;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }
}
