package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import java.util.List;

/** A user's avatar with the user's badge icons: the app's LayerIconsAvatar under the name the pai detail uses. */
public class LayerIconsAvatar extends com.pelmevex.app173583.wedgit.LayerIconsAvatar {

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindAvatar(String avatarUrl, List<String> badges) {
        loadAvatar(avatarUrl, badges);
    }
}
