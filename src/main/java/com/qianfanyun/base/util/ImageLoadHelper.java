/*
 * Shared instance that passes a Uri straight to ImageLoader's Glide load, with no extra options.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

public class ImageLoadHelper {

    public static final ImageLoadHelper instance = new ImageLoadHelper();

    public void display(ImageView view, Uri uri) {
        ImageLoader.INSTANCE.loadImage(view, uri);
    }
}
