package app.live;

import android.content.Context;

/**
 * Tracks the live room being watched each time the app resumes (MyApplication); with no live room
 * open there is nothing to track.
 */
public class LiveTrackHelper {
    public static final LiveTrackHelper instance = new LiveTrackHelper();

    public void track(Context context) {
    }
}
