/*
 * Stacks a badge row over an avatar image: the avatar fills the view, and a row of 14 dp badge
 * icons sits at the bottom end corner. loadAvatar loads the avatar URL and replaces the whole
 * badge row on each call.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import imageloader.ImageLoader;

import java.util.List;

/**
 * A user's avatar with the user's badge icons laid over its lower end corner.
 */
public class LayerIconsAvatar extends FrameLayout {
    public ImageView avatarView;
    public LinearLayout badgeLayout;
    /**
     * Set through setLogin; nothing else in this class reads it.
     */
    public boolean login;

    public LayerIconsAvatar(Context context) {
        this(context, null);
    }

    public LayerIconsAvatar(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarView = new ImageView(context);
        avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(avatarView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        badgeLayout = new LinearLayout(context);
        // Added after the avatar, so the badges are drawn on top of it.
        addView(badgeLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
    }

    public void loadAvatar(String avatar, List<String> badges) {
        ImageLoader.load(avatarView, avatar);
        // Clearing first keeps repeated loads from stacking badges; with a null list the row is
        // left empty.
        clearBadges();
        if (badges != null) {
            // 14 dp in pixels; at density 3, for example, that is 42 px.
            int size = (int) (getResources().getDisplayMetrics().density * 14);
            for (String badge : badges) {
                ImageView badgeView = new ImageView(getContext());
                badgeLayout.addView(badgeView, new LinearLayout.LayoutParams(size, size));
                ImageLoader.load(badgeView, badge);
            }
        }
    }

    public void setAvatar(String avatar, List<String> badges) {
        loadAvatar(avatar, badges);
    }

    public void setUserAvatar(Uri uri) {
        // Only the avatar image changes; the badges stay as they were.
        ImageLoader.displayImage(avatarView, uri, null);
    }

    /**
     * Whether the avatar is the signed-in user's own.
     */
    public void setLogin(boolean login) {
        this.login = login;
    }

    public void clearBadges() {
        badgeLayout.removeAllViews();
    }
}
