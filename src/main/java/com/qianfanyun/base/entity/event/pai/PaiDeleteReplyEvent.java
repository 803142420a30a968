/*
 * Bundles the adapter that showed a deleted reply with that reply; both are set in the constructor
 * and read back through getters, so a receiver can tell which adapter the deletion came from.
 */
package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.pai.newpai.PaiReplyEntity;
import com.qianfanyun.base.module.base.QfModuleAdapter;
import java.io.Serializable;

/**
 * Posted after a reply was deleted: the adapter that showed it and the reply.
 */
public class PaiDeleteReplyEvent implements Serializable {
    public QfModuleAdapter deleteAdapter;
    public PaiReplyEntity paiReplyEntity;

    public PaiDeleteReplyEvent(QfModuleAdapter deleteAdapter, PaiReplyEntity paiReplyEntity) {
        this.deleteAdapter = deleteAdapter;
        this.paiReplyEntity = paiReplyEntity;
    }

    /**
     * Returns the reference passed to the constructor, which may be null if the sender passed
     * null.
     */
    public PaiReplyEntity getpaiReplyEntity() {
        return paiReplyEntity;
    }

    public QfModuleAdapter getDeleteAdapter() {
        return deleteAdapter;
    }
}
