/*
 * Stand-in for the app's backend (see StandInServer): the route table.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.MockResponse;

/**
 * Paths (relative to the server's root, as the app's API interfaces write them) to handlers. Each
 * area registers its own endpoints here (see Areas).
 */
public class Router {
    /** Answers one request: the returned object becomes the envelope's data (ret 0). */
    public interface Handler {
        Object handle(Call call) throws ApiError;
    }

    /** Opens a WebSocket: the listener serves that one connection. */
    public interface SocketHandler {
        WebSocketListener open(Call call);
    }

    /** Answers a request that no path takes, outside the envelope (a file host); null passes. */
    public interface RawHandler {
        MockResponse handle(Call call);
    }

    private final Map<String, Handler> http = new HashMap<>();
    private final List<RawHandler> raw = new ArrayList<>();
    private final Map<String, SocketHandler> sockets = new HashMap<>();

    public void http(String path, Handler handler) {
        http.put(path, handler);
    }

    public void socket(String path, SocketHandler handler) {
        sockets.put(path, handler);
    }

    public void raw(RawHandler handler) {
        raw.add(handler);
    }

    List<RawHandler> raw() {
        return raw;
    }

    Handler http(String path) {
        return http.get(path);
    }

    SocketHandler socket(String path) {
        return sockets.get(path);
    }
}
