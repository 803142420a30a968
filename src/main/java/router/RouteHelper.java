package router;

import com.qianfanyun.base.router.QfRouterClass;

/** The screen class behind a router key, as the app registered it with RouterHelper. */
public class RouteHelper {
    public static Class getRouteClass(QfRouterClass key) {
        return RouterHelper.getActivityClass(key);
    }
}
