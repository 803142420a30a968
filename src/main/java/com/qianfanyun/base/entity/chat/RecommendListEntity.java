package com.qianfanyun.base.entity.chat;

import java.io.Serializable;

/**
 * Recommended keywords of a service account.
 */
public class RecommendListEntity implements Serializable {
    public static class KeyWordEntity implements Serializable {
    }
}
