package com.qianfanyun.qfui.rlayout;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

/**
 * Draws the background of an R-view: a rounded shape with a solid colour and a border.
 */
public class RBaseHelper {

    private final View view;
    private final GradientDrawable background = new GradientDrawable();
    private final int borderWidth;

    public RBaseHelper(View view) {
        this.view = view;
        this.borderWidth = Math.max(1, Math.round(view.getResources().getDisplayMetrics().density));
        background.setColor(0);
    }

    public RBaseHelper setBorderColorNormal(int color) {
        background.setStroke(borderWidth, color);
        view.setBackground(background);
        return this;
    }
}
