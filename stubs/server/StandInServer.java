/*
 * Stand-in for the app's backend, which can't be had: a small server on a free local port, run
 * inside the test JVM (tests and the start runner start it). HTTP replies in the app's envelope
 * {"ret":0,"text":"","data":...} and WebSocket endpoints, both on MockWebServer; every reply is
 * computed from the Store and the request. Areas register their endpoints (Areas, Router).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Path;
import java.util.logging.Level;
import java.util.logging.Logger;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Use: {@code StandInServer server = StandInServer.start(dataFile)} (dataFile may be null for an
 * empty store), then point the app at {@link #url()}; {@link #store()} is its data.
 */
public class StandInServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final MockWebServer web = new MockWebServer();
    private final Store store = new Store();
    private final Router router = new Router();

    public static StandInServer start(Path dataFile) throws IOException {
        StandInServer server = new StandInServer();
        if (dataFile != null) {
            server.store.load(dataFile);
        }
        for (Areas.Area area : Areas.ALL) {
            area.register(server.router);
        }
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
        server.web.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return server.dispatch(request);
            }
        });
        server.web.start();
        return server;
    }

    /**
     * The base URL the app's relative API paths go under, ending in "/".
     */
    public String url() {
        return web.url("/").toString();
    }

    public Store store() {
        return store;
    }

    public void shutdown() throws IOException {
        web.shutdown();
    }

    MockResponse dispatch(RecordedRequest request) {
        String path = request.getRequestUrl().encodedPath().substring(1);
        synchronized (store) {
            Call call = new Call(request, path, store);
            Router.SocketHandler socket = router.socket(path);
            if (socket != null) {
                return new MockResponse().withWebSocketUpgrade(socket.open(call));
            }
            Router.Handler handler = router.http(path);
            if (handler == null) {
                for (Router.RawHandler raw : router.raw()) {
                    MockResponse response = raw.handle(call);
                    if (response != null) {
                        return response;
                    }
                }
                return reply(404, 404, "no such endpoint: " + path, null);
            }
            try {
                return reply(200, 0, "", handler.handle(call));
            } catch (ApiError e) {
                return reply(200, e.ret, e.getMessage(), e.data);
            }
        }
    }

    private static MockResponse reply(int httpCode, int ret, String text, Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("ret", ret);
        envelope.addProperty("text", text);
        envelope.add("data", GSON.toJsonTree(data));
        return new MockResponse().setResponseCode(httpCode)
                .setHeader("Content-Type", "application/json; charset=utf-8")
                .setBody(GSON.toJson(envelope));
    }
}
