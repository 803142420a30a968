package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * Result of a collect request; favorite 1 means collected.
 */
public class CollectResponse implements Serializable {
    public int favorite;

    public int getFavorite() {
        return favorite;
    }
}
