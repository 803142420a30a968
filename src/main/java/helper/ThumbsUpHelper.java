package helper;

import com.qianfanyun.base.entity.forum.ThumbsUpEntity;

/**
 * Follow-up of a successful thumbs-up. The reply (ThumbsUpEntity) carries nothing to show yet, so
 * there is nothing further to do with it.
 */
public class ThumbsUpHelper {

    public static void handle(ThumbsUpEntity entity) {
    }
}
