package router;

import java.util.HashMap;
import java.util.Map;

/** Routes kept by name; the app drops the ones it opens itself (MyApplication.removeForumPlateRoute). */
public class RouteCache {
    public static final RouteCache instance = new RouteCache();

    private final Map<String, Class<?>> routes = new HashMap<>();

    public void remove(String name) {
        routes.remove(name);
    }
}
