/*
 * Wraps a platform VideoView that fills this frame. It turns the VideoView's prepared, completion
 * and error callbacks, plus explicit pause calls, into the integer states handed to an
 * IPlayer.OnStateChangedListener. The MediaPlayer is captured at prepare time so that volume can
 * be set on it.
 */
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.aliyun.player.IPlayer;

/**
 * The video surface of the maker's player, here over the platform VideoView: it reports the player
 * states of IPlayer (2 prepared, 3 started, 4 paused, 6 completed, 7 error) and can be muted.
 */
public class AliyunRenderView extends FrameLayout {
    private static final int STATE_PREPARED = 2, STATE_PAUSED = 4, STATE_COMPLETION = 6, STATE_ERROR = 7;

    private final VideoView videoView;
    private IPlayer.OnStateChangedListener onStateChangedListener;
    private MediaPlayer mediaPlayer;
    private boolean mute;

    public AliyunRenderView(Context context) {
        this(context, null);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            // A mute requested before preparation was only stored; this applies it to the newly
            // captured player.
            setMute(mute);
            notifyState(STATE_PREPARED);
        });
        videoView.setOnCompletionListener(mp -> notifyState(STATE_COMPLETION));
        videoView.setOnErrorListener((mp, what, extra) -> {
            notifyState(STATE_ERROR);
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own and does not call the completion listener.
            return true;
        });
    }

    private void notifyState(int state) {
        if (onStateChangedListener != null) {
            onStateChangedListener.onStateChanged(state);
        }
    }

    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        onStateChangedListener = listener;
    }

    public void pause() {
        videoView.pause();
        // Paused is reported on every call, whether or not the video was playing.
        notifyState(STATE_PAUSED);
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (mediaPlayer != null) {
            // Both channels get the same volume, full or silent.
            float volume = mute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
