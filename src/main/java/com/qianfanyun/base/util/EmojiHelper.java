/*
 * Holds one static provider that the app installs. Readers get whatever was set last, and null
 * before setProvider runs, so callers must cope with a missing provider.
 */
package com.qianfanyun.base.util;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.List;
import java.util.Map;

/**
 * The app hands its emoji table to the library views through setProvider.
 */
public class EmojiHelper {

    private static EmojiProvider provider;

    public interface EmojiProvider {
        Emojicon getEmojiFromName(String name);

        List<Emojicon> getAllByType(int type);

        Map<String, Integer> getEmojiMap();

        String getSmilePath(String name);
    }

    public static void setProvider(EmojiProvider emojiProvider) {
        provider = emojiProvider;
    }

    public static EmojiProvider getProvider() {
        return provider;
    }
}
