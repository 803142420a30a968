package com.qianfanyun.base.entity.event.pai;

import java.io.Serializable;

/**
 * Posted after a reply was sent to the post sideId.
 */
public class ReplyInfoEvent implements Serializable {
    public int sideId;

    public ReplyInfoEvent(int sideId) {
        this.sideId = sideId;
    }

    public int getSideId() {
        return sideId;
    }
}
