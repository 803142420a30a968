package com.qianfanyun.base.entity.event.gift;

import java.io.Serializable;

/**
 * Result of sending a gift; isSuccess 1 means sent.
 */
public class GiftResultEvent implements Serializable {
    public int isSuccess;

    public GiftResultEvent(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getIsSuccess() {
        return isSuccess;
    }
}
