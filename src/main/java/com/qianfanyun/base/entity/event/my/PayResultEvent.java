package com.qianfanyun.base.entity.event.my;

import java.io.Serializable;

/**
 * Result of a payment; resultCode 9000 means paid.
 */
public class PayResultEvent implements Serializable {
    public int resultCode;

    public PayResultEvent(int resultCode) {
        this.resultCode = resultCode;
    }

    public int getResultCode() {
        return resultCode;
    }
}
