// Stand-in for the live-streaming SDK's player, which decodes a live stream or a replay and draws
// it. A renderer is not rebuilt: this one keeps whether it plays and the play position
// (the time it has played, by the device's clock).
package livestream;

import android.os.SystemClock;

public class LivePlayer {
    private long startedAt = -1;
    private long played;

    public void start(String url) {
        played = 0;
        startedAt = SystemClock.elapsedRealtime();
    }

    public void stop() {
        played = getPosition();
        startedAt = -1;
    }

    public boolean isPlaying() {
        return startedAt >= 0;
    }

    /** Milliseconds played. */
    public long getPosition() {
        return isPlaying() ? played + SystemClock.elapsedRealtime() - startedAt : played;
    }
}
