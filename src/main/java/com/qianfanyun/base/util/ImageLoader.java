/*
 * Plain Glide loads with no transformation: the static display takes an address and the instance
 * method takes a Uri. Glide.with(view) ties each request to the view's lifecycle.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures into image views through Glide.
 */
public class ImageLoader {

    public static final ImageLoader INSTANCE = new ImageLoader();

    public static void display(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }

    public void loadImage(ImageView view, Uri uri) {
        Glide.with(view).load(uri).into(view);
    }
}
