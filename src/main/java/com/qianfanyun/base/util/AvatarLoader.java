/*
 * Loads avatars with Glide and a circle crop so they show round. The Uri and address overloads
 * differ only in their source, and loadAvatar forwards to the Uri one.
 */
package com.qianfanyun.base.util;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads avatars as circles.
 */
public class AvatarLoader {

    public static final AvatarLoader INSTANCE = new AvatarLoader();

    public void load(ImageView view, Uri uri) {
        Glide.with(view).load(uri).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public void load(ImageView view, String url) {
        Glide.with(view).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public void loadAvatar(ImageView view, Uri uri) {
        load(view, uri);
    }
}
