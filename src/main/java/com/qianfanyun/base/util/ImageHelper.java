/*
 * Loads an address into a view through ImageLoader's static Glide display.
 */
package com.qianfanyun.base.util;

import android.widget.ImageView;

public class ImageHelper {

    public static final ImageHelper INSTANCE = new ImageHelper();

    public void loadImage(ImageView view, String url) {
        ImageLoader.display(view, url);
    }
}
