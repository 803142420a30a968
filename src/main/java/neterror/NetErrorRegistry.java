package neterror;

import java.util.ArrayList;
import java.util.List;

/**
 * Where the app registers its handler for replies whose ret is not 0; every request callback
 * reports such a reply here.
 */
public class NetErrorRegistry {
    public static final NetErrorRegistry instance = new NetErrorRegistry();

    private final List<NetErrorCallback> callbacks = new ArrayList<>();

    public void register(NetErrorCallback callback) {
        callbacks.add(callback);
    }

    public void onNetError(int ret, String text, String path) {
        for (NetErrorCallback callback : new ArrayList<>(callbacks)) {
            callback.onNetError(ret, text, path);
            callback.onLog("ret " + ret, path + ": " + text);
        }
    }

    public interface NetErrorCallback {
        void onNetError(int errorCode, String errorMsg, String dfs);

        void onLog(String title, String content);
    }
}
