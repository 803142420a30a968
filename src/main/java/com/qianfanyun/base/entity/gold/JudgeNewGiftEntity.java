package com.qianfanyun.base.entity.gold;

import java.io.Serializable;

/**
 * Whether the user has a new-user gift.
 */
public class JudgeNewGiftEntity implements Serializable {
    public static class DataEntity implements Serializable {
    }
}
