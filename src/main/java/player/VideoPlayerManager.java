package player;

import android.app.Activity;
import android.view.View;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;

/**
 * The one video player of the app: a screen binds its video view, then plays a source through it.
 * Keeps what is bound and playing, the speed and whether playback is paused.
 */
public class VideoPlayerManager {
    public static final VideoPlayerManager INSTANCE = new VideoPlayerManager();

    private static final int IDLE = 0;
    private static final int PLAYING = 1;
    private static final int PAUSED = 2;

    private Activity activity;
    private View view;
    private IPlayer.ScaleMode scaleMode;
    private boolean loop;
    private UrlSource source;
    private float speed = 1f;
    private int state = IDLE;

    public void bind(Activity activity, View view, IPlayer.ScaleMode scaleMode, boolean loop) {
        stop();
        this.activity = activity;
        this.view = view;
        this.scaleMode = scaleMode;
        this.loop = loop;
    }

    public void play(UrlSource source) {
        this.source = source;
        state = view == null ? IDLE : PLAYING;
        if (view != null) {
            view.setKeepScreenOn(true);
        }
    }

    public void pause() {
        if (state == PLAYING) {
            state = PAUSED;
        }
    }

    public void resume() {
        if (state == PAUSED) {
            state = PLAYING;
        }
    }

    public void stop() {
        state = IDLE;
        if (view != null) {
            view.setKeepScreenOn(false);
        }
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }
}
