/*
 * Passes like and reply changes on a pai post to PaiActionUtil unchanged, with the post id.
 */
package com.qianfanyun.base.util;

public class PaiEventHelper {

    public static void notifyLike(int paiId, boolean liked) {
        PaiActionUtil.onLikeChanged(paiId, liked);
    }

    public static void notifyReply(int paiId, Object reply) {
        PaiActionUtil.onReplyAdded(paiId, reply);
    }
}
