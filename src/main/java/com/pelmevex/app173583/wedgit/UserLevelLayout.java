/*
 * Adds only setTags to the base user-level layout, and setTags passes the whole tag entity to the
 * inherited bindTags; both constructors go straight to the base class.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import com.qianfanyun.base.entity.my.UserTagEntity;

/**
 * A user's tags (level, gender, ...), one small coloured label each.
 */
public class UserLevelLayout extends com.qianfanyun.base.wedgit.UserLevelLayout {

    public UserLevelLayout(Context context) {
        super(context);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(UserTagEntity tags) {
        bindTags(tags);
    }
}
