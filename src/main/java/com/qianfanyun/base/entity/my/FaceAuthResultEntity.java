package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Face verification result: 1 passed, -1 failed.
 */
public class FaceAuthResultEntity implements Serializable {
    public int status;

    public int getStatus() {
        return status;
    }
}
