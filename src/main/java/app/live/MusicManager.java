package app.live;

import android.media.MediaPlayer;

/**
 * The background music the host hears while streaming. Nothing in the app picks music, so nothing
 * plays; stop releases the player of any that does.
 */
public class MusicManager {
    private static MediaPlayer player;

    public static boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public static void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
