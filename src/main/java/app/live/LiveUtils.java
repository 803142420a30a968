package app.live;

import android.os.Handler;

import livestream.LivePusher;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * The stream of the live being pushed (the host's screen attaches its pusher), the room sockets and
 * the tickers of the live screens.
 */
public class LiveUtils {
    private static LivePusher pusher;

    public static void attach(LivePusher livePusher) {
        pusher = livePusher;
    }

    public static void stopLive() {
        if (pusher != null) {
            pusher.stopPush();
        }
    }

    public static void restartStreaming() {
        if (pusher != null) {
            pusher.restartPush();
        }
    }

    /** Stops mixing the background music into the stream; false when no stream is there. */
    public static boolean stopMusic() {
        return pusher != null && pusher.stopMusic();
    }

    /**
     * Opens the socket of the live room on the app's server; its bullet, gift and other messages
     * go to the app's bus (LiveWebSocketHelper.dispatchMessage).
     */
    public static WebSocket openRoom(int roomId) {
        return LiveWebSocketHelper.INSTANCE.createWebSocket(LiveUrls.host + "live?room_id=" + roomId, new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                LiveWebSocketHelper.INSTANCE.dispatchMessage(text);
            }
        });
    }

    /** Tells the callback every period on the handler's thread, until the handler's callbacks are removed. */
    public static void tick(final Handler handler, final long period, final DelayCallback callback) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.onDelay();
                handler.postDelayed(this, period);
            }
        }, period);
    }
}
