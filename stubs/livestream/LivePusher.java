// Stand-in for the live-streaming SDK's pusher, which encodes the camera and microphone and sends
// them to the stream server. A device-side encoder is not rebuilt: this one only keeps whether it
// is pushing.
package livestream;

public class LivePusher {
    private boolean pushing;

    public void startPush() {
        pushing = true;
    }

    public void stopPush() {
        pushing = false;
    }

    public boolean isPushing() {
        return pushing;
    }
}
