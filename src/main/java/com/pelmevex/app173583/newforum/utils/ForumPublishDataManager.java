package com.pelmevex.app173583.newforum.utils;

import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;

/**
 * Holds the publish settings (upload prefix, who-can-see choices) last loaded for the forum
 * publish screen.
 */
public class ForumPublishDataManager {
    private static final ForumPublishDataManager INSTANCE = new ForumPublishDataManager();

    public PublishInitConfig publishInitConfig = new PublishInitConfig();

    public static ForumPublishDataManager getInstance() {
        return INSTANCE;
    }
}
