// Stand-in for the live-streaming SDK's session listener, which the app implements to hear about
// audio recording failures and stream restarts. The streaming SDK (a device-side encoder and
// pusher) is not rebuilt.
package livestream;

public interface StreamingEventListener {
    void onRecordAudioFailedHandled(int code);

    void onRestartStreamingHandled(int code);
}
