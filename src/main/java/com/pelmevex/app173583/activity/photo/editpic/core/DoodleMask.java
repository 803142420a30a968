package com.pelmevex.app173583.activity.photo.editpic.core;

import android.graphics.Path;

/** One stroke drawn on the picture: a doodle in a colour, or a mosaic of a style. */
public class DoodleMask {
    public final Path path = new Path();
    public final IMGMode mode;
    public final int color;
    public final MskStyleMode style;

    /** Told whether there is a doodle (cancel) or a mosaic stroke (mosaic back) left to undo. */
    public interface DoodleMaskListener {
        void onCancelEnabledChanged(boolean canCancel);

        void onMskBackEnabledChanged(boolean canCancel);
    }

    public DoodleMask(IMGMode mode, int color, MskStyleMode style) {
        this.mode = mode;
        this.color = color;
        this.style = style;
    }
}
