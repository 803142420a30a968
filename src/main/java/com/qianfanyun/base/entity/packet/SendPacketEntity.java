/*
 * Pairs a red packet's destination kind with an int id, both fixed at construction and read back
 * through getters.
 */
package com.qianfanyun.base.entity.packet;

import java.io.Serializable;

/**
 * Where a red packet is sent: its target type and id.
 */
public class SendPacketEntity implements Serializable {
    public RedPacketTargetType targetType;
    public int targetId;

    public SendPacketEntity(RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public RedPacketTargetType getTargetType() {
        return targetType;
    }

    public int getTargetId() {
        return targetId;
    }

    /**
     * Java serialization writes constants by name, so renaming one breaks stored copies, while
     * reordering changes only ordinal().
     */
    public enum RedPacketTargetType {
        RED_PACKET_TARGET_TYPE_CHAT, RED_PACKET_TARGET_TYPE_GROUP, RED_PACKET_TARGET_TYPE_PAI, RED_PACKET_TARGET_TYPE_POST
    }
}
