/*
 * An inline player for a paid video: a VideoView sits under a full-size cover image. setData
 * stores the info and shows its thumbnail. resume hides the cover and starts playback from the
 * progress stored in that info. pause writes the current position back into the info, pauses and
 * shows the cover again. Because the position lives in the info object rather than the view,
 * playback that is paused and then resumed carries on from where it stopped.
 */
package com.pelmevex.app173583.wedgit.playvideo;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;

import imageloader.ImageLoader;

/**
 * The inline player of a paid video in a list: its cover until it plays; resume plays from the
 * kept position, pause keeps the position and shows the cover again.
 */
public class ListItemVideoPlayView extends FrameLayout {
    public VideoView videoView;
    public ImageView coverView;
    public ContentPayVideoInfo info;

    public ListItemVideoPlayView(Context context) {
        // The one-argument constructor goes through the two-argument one, so both build the same
        // child views.
        this(context, null);
    }

    public ListItemVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover is added after the VideoView, so it draws on top and hides the video until
        // resume sets it to GONE.
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setData(ContentPayVideoInfo info, InfoFlowVideoEntity videoEntity) {
        this.info = info;
        coverView.setVisibility(VISIBLE);
        // Without an attach, null is passed as the thumbnail url.
        ImageLoader.load(coverView, info.getAttach() == null ? null : info.getAttach().getThumb_url());
    }

    public void resume() {
        // Without info, an attach or a non-empty play url, resume returns before touching the
        // views, so the cover stays up.
        if (info == null || info.getAttach() == null || TextUtils.isEmpty(info.getAttach().getPlay_url())) {
            return;
        }
        coverView.setVisibility(GONE);
        videoView.setVideoPath(info.getAttach().getPlay_url());
        // The stored progress is cast to int milliseconds for seekTo; a new info starts from
        // whatever progress it carries.
        videoView.seekTo((int) info.getCurrentProgress());
        videoView.start();
    }

    public void pause() {
        // The position is saved only while playing, so pausing an idle view does not overwrite the
        // stored progress with the player's current position.
        if (info != null && videoView.isPlaying()) {
            info.setCurrentProgress(videoView.getCurrentPosition());
            videoView.pause();
        }
        // The cover is shown on every pause, even if nothing was playing.
        coverView.setVisibility(VISIBLE);
    }
}
