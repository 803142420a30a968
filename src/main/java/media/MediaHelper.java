/*
 * Requests transient audio focus on the music stream for an activity, with a null activity or a
 * missing audio service doing nothing.
 */
package media;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;

public class MediaHelper {
    public static final MediaHelper INSTANCE = new MediaHelper();

    /**
     * The listener does nothing, so later gains or losses of focus cause no action here. The same
     * instance is passed on every request.
     */
    private final AudioManager.OnAudioFocusChangeListener ignore = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
        }
    };

    /**
     * Takes the audio focus for a short clip, which tells whatever is playing to stop.
     */
    public void stopPlaying(Activity activity) {
        if (activity == null) {
            return;
        }
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            audioManager.requestAudioFocus(ignore, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }
}
