/*
 * Pairs a skin-library Entrance object with a cancel flag; the flag is false until setCancel is
 * called, and both values are plain stored state.
 */
package com.pelmevex.app173583.entity;

import com.qianfanyun.skinlibrary.bean.config.Entrance;

/**
 * 皮肤实体
 */

public class EntranceEntity {

    private Entrance entrance;
    private boolean isCancel;

    public Entrance getEntrance() {
        return entrance;
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void setCancel(boolean cancel) {
        isCancel = cancel;
    }

    public void setEntrance(Entrance entrance) {
        this.entrance = entrance;
    }
}
