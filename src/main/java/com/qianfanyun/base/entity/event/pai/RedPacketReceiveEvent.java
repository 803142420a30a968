/*
 * Pairs a red-packet target kind, an enum from SendPacketEntity, with the int id of that target;
 * both are fixed in the constructor and read through getters.
 */
package com.qianfanyun.base.entity.event.pai;

import com.qianfanyun.base.entity.packet.SendPacketEntity;
import java.io.Serializable;

/**
 * Posted after a red packet of a target was received.
 */
public class RedPacketReceiveEvent implements Serializable {
    public SendPacketEntity.RedPacketTargetType type;
    public int id;

    public RedPacketReceiveEvent(SendPacketEntity.RedPacketTargetType type, int id) {
        this.type = type;
        this.id = id;
    }

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public int getId() {
        return id;
    }
}
