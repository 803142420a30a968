// Stand-in for the live-streaming SDK's pusher, which encodes the camera and microphone and sends
// them to the stream server, and tells its listener of audio failures and restarts. A device-side
// encoder is not rebuilt: this one only keeps the address it pushes to and whether it is pushing.
package livestream;

public class LivePusher {
    private String url;
    private boolean pushing;

    public void setPushUrl(String url) {
        this.url = url;
    }

    /** No failure or restart ever happens here to tell it of. */
    public void setStreamingEventListener(StreamingEventListener listener) {
    }

    /** Pushes to the address set; without one there is nothing to push to. */
    public void startPush() {
        pushing = url != null;
    }

    public void stopPush() {
        pushing = false;
    }

    public void restartPush() {
        stopPush();
        startPush();
    }

    /** Stops mixing background music in (none is mixed here): true while there is a stream. */
    public boolean stopMusic() {
        return url != null;
    }

    public boolean isPushing() {
        return pushing;
    }
}
