/*
 * Another shared entry point that hands a Uri to ImageLoader, so Uri loads share one path.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

public class ImageLoaderUtil {

    public static final ImageLoaderUtil INSTANCE = new ImageLoaderUtil();

    public void loadImage(ImageView view, Uri uri) {
        ImageLoader.INSTANCE.loadImage(view, uri);
    }
}
