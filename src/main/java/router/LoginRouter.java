package router;

import android.content.Context;
import android.content.Intent;

import com.qianfanyun.base.router.QfRouterClass;

/** Opens the login screen the app registered with RouterHelper. */
public class LoginRouter {
    public static void toLogin(Context context) {
        context.startActivity(new Intent(context, RouteHelper.getRouteClass(QfRouterClass.Login)));
    }
}
