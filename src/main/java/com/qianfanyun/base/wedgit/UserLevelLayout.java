/*
 * Renders a user's tag groups as a horizontal row of small text views, each with white text on the
 * group's own background colour.
 */
package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qianfanyun.base.entity.my.UserTagEntity;

/** The labels of a user (level, gender, ...): one small coloured tag per label group. */
public class UserLevelLayout extends LinearLayout {
    public UserLevelLayout(Context context) {
        this(context, null);
    }

    public UserLevelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void bindTags(UserTagEntity tags) {
        // Clearing first makes each bind replace the previous tags, so a reused view never stacks
        // old ones. Null tags or null groups leave the row empty.
        removeAllViews();
        if (tags == null || tags.getGroups() == null) {
            return;
        }
        for (UserTagEntity.GroupsBean group : tags.getGroups()) {
            TextView tag = new TextView(getContext());
            tag.setText(group.getText());
            tag.setTextColor(Color.WHITE);
            // Text size is in sp, but the padding here and the right margin below are raw pixels,
            // not dp.
            tag.setTextSize(10);
            tag.setPadding(8, 2, 8, 2);
            int color = Color.parseColor("#999999");
            try {
                color = Color.parseColor(group.getBgcolor());
            } catch (RuntimeException e) {
                // an empty or malformed colour keeps the grey
            }
            tag.setBackgroundColor(color);
            // Each tag wraps its content and has an 8-pixel gap after it, the last tag included.
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.rightMargin = 8;
            addView(tag, params);
        }
    }
}
