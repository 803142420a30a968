package com.qianfanyun.base.entity.my;

import java.io.Serializable;

/**
 * One label of a profile, with the colours it is drawn in.
 */
public class TagsData implements Serializable {
    public String name;
    public int textColor;
    public int background;

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }
}
