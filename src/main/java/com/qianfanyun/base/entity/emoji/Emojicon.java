/*
 * Wraps a single emoji code string; the no-argument constructor leaves emojiStr null, while the
 * one-argument constructor stores the given text as it is.
 */
package com.qianfanyun.base.entity.emoji;

import java.io.Serializable;

/**
 * One emoji: the text code it stands for.
 */
public class Emojicon implements Serializable {
    public String emojiStr;

    public Emojicon() {
    }

    public Emojicon(String emojiStr) {
        this.emojiStr = emojiStr;
    }

    public String getEmojiStr() {
        return emojiStr;
    }

    public void setEmojiStr(String emojiStr) {
        this.emojiStr = emojiStr;
    }
}
