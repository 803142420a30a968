/*
 * Collects the target of a reward through setters, starting from zero, null and false defaults.
 */
package com.qianfanyun.base.entity.reward;

import java.io.Serializable;

/**
 * What a reward is paid for and to whom.
 */
public class RewardDataEntity implements Serializable {
    public int toUid;
    public int targetType;
    public int targetTid;
    public String targetLink;
    public int targetSource;
    /**
     * needUrl has only a setter; it is read through the public field.
     */
    public boolean needUrl;

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    /**
     * targetTid, targetLink and targetSource also have setters without getters, so readers use the
     * fields directly.
     */
    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }
}
