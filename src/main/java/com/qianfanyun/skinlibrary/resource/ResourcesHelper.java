package com.qianfanyun.skinlibrary.resource;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Resources as the skin shows them; the packaged skin uses the app's own drawables.
 */
public class ResourcesHelper {

    public static Drawable getSkinDrawableByAppResId(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
