package com.qianfanyun.base.util;

/**
 * Tells other screens on the event bus that a pai (short post) changed here.
 */
public class PaiActionUtil {

    public static final int ACTION_DELETE = 1;
    public static final int ACTION_LIKE = 2;
    public static final int ACTION_REPLY = 3;

    /**
     * action is one of the ACTION_ values; value is the new like state or the added reply.
     */
    public static class PaiActionEvent {
        public final int action;
        public final int paiId;
        public final Object value;

        public PaiActionEvent(int action, int paiId, Object value) {
            this.action = action;
            this.paiId = paiId;
            this.value = value;
        }
    }

    public static void onDeleted(int paiId) {
        EventBusHelper.instance.post(new PaiActionEvent(ACTION_DELETE, paiId, null));
    }

    public static void onLikeChanged(int paiId, boolean liked) {
        EventBusHelper.instance.post(new PaiActionEvent(ACTION_LIKE, paiId, liked));
    }

    public static void onReplyAdded(int paiId, Object reply) {
        EventBusHelper.instance.post(new PaiActionEvent(ACTION_REPLY, paiId, reply));
    }
}
