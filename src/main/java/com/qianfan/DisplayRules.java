package com.qianfan;

import com.qianfanyun.base.entity.emoji.Emojicon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The emoji the expression panel offers: one classification (type 0) of Unicode emoji. None of
 * them is drawn from an image, so the name-to-image map is empty.
 */
public class DisplayRules {
    private static final String[] EMOJI = {
            "\uD83D\uDE00", "\uD83D\uDE01", "\uD83D\uDE02", "\uD83D\uDE03", "\uD83D\uDE04", "\uD83D\uDE09",
            "\uD83D\uDE0A", "\uD83D\uDE0D", "\uD83D\uDE18", "\uD83D\uDE0E", "\uD83E\uDD14", "\uD83D\uDE10",
            "\uD83D\uDE0F", "\uD83D\uDE2D", "\uD83D\uDE21", "\uD83D\uDE31", "\uD83D\uDC4D", "\uD83D\uDC4F",
            "\uD83D\uDE4F", "\uD83C\uDF39"};
    private static List<Emojicon> all;

    private static synchronized List<Emojicon> all() {
        if (all == null) {
            all = new ArrayList<>();
            for (String emoji : EMOJI) {
                all.add(new Emojicon(emoji));
            }
        }
        return all;
    }

    public static List<Emojicon> getAllByType(int type) {
        return type == 0 ? all() : new ArrayList<Emojicon>();
    }

    /**
     * The emoji with this text; text that is no listed emoji gives an emoji of that text.
     */
    public static Emojicon getEmojiFromName(String name) {
        for (Emojicon emojicon : all()) {
            if (emojicon.getEmojiStr().equals(name)) {
                return emojicon;
            }
        }
        return new Emojicon(name);
    }

    public static Map<String, Integer> getMapAll() {
        return Collections.emptyMap();
    }
}
