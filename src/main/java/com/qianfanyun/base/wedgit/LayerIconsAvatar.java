package com.qianfanyun.base.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

/** A user's avatar with the user's badge icons laid over its lower end corner. */
public class LayerIconsAvatar extends FrameLayout {
    private final ImageView avatarView;
    private final LinearLayout badgeLayout;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeLayout = new LinearLayout(context);
        addView(badgeLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void bindAvatar(String avatarUrl, List<String> badges) {
        Glide.with(getContext()).load(avatarUrl).into(avatarView);
        badgeLayout.removeAllViews();
        if (badges == null) {
            return;
        }
        int size = (int) (getResources().getDisplayMetrics().density * 14);
        for (String badge : badges) {
            ImageView badgeView = new ImageView(getContext());
            badgeLayout.addView(badgeView, new LinearLayout.LayoutParams(size, size));
            Glide.with(getContext()).load(badge).into(badgeView);
        }
    }
}
