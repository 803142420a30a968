/*
 * A star image that stays fully transparent until playAnimation is called. playAnimation cancels
 * any running animation, shows the star at 0.6 scale, then grows it to 1.2 while it fades out over
 * 600 ms, so a repeated call restarts the pop from the start.
 */
package com.pelmevex.app173583.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The heart that pops up where a video is double tapped.
 */
public class VideoLikeView extends AppCompatImageView {

    public VideoLikeView(Context context) {
        this(context, null);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(android.R.drawable.btn_star_big_on);
        setScaleType(ImageView.ScaleType.FIT_CENTER);
        setAlpha(0f);
    }

    public void playAnimation() {
        animate().cancel();
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600).start();
    }
}
