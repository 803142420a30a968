package com.qianfanyun.base.wedgit.expression.entity;

import java.io.Serializable;

/** Whether an expression image is among the user's collected ones: status 0 is not yet. */
public class ExpressionCollectionState implements Serializable {
    public int status;

    public int getStatus() {
        return status;
    }
}
