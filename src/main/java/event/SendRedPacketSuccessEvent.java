package event;

import com.qianfanyun.base.entity.packet.SendPacketEntity;

/**
 * Posted after a red packet was sent on a piece of content; screens listening for RedPacketEvent
 * (the bus hands an event to the subscribers of its super classes too) reload that content.
 */
public class SendRedPacketSuccessEvent extends RedPacketEvent {

    public SendRedPacketSuccessEvent(SendPacketEntity.RedPacketTargetType targetType, int targetId) {
        super(targetType, targetId);
    }
}
