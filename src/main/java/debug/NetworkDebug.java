/*
 * Captures replies inside the network stack when the debug preference is on and keeps at most the
 * last hundred of them in a shared list. Writers and readers lock that list, and readers get a
 * copy.
 */
package debug;

import com.pelmevex.app173583.entity.NetworkResultBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import prefs.AppPreferences;

/**
 * The JSON replies the app's requests got while network debugging is on (the help screen's switch,
 * preference "open_network_debug"), newest first; the debug info screen lists them.
 */
public class NetworkDebug {
    public static final String KEY = "open_network_debug";
    private static final int MAX = 100;
    private static final List<NetworkResultBean> RESULTS = new ArrayList<>();

    public static void record(Response response) throws IOException {
        ResponseBody body = response.body();
        MediaType type = body == null ? null : body.contentType();
        // Only replies with a JSON subtype are kept, and only while the switch is on. peekBody
        // reads up to 65536 bytes into a copy, leaving the real body unread for the caller.
        if (type != null && "json".equals(type.subtype()) && AppPreferences.getInstance().getBoolean(KEY, false)) {
            NetworkResultBean result = new NetworkResultBean(response.request().method() + " "
                    + response.request().url(), response.peekBody(1 << 16).string());
            synchronized (RESULTS) {
                // Newest entry at index 0. When the list reaches 101, removing index MAX drops the
                // oldest entry.
                RESULTS.add(0, result);
                if (RESULTS.size() > MAX) {
                    RESULTS.remove(MAX);
                }
            }
        }
    }

    public static List<NetworkResultBean> results() {
        synchronized (RESULTS) {
            return new ArrayList<>(RESULTS);
        }
    }
}
