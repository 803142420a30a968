/*
 * Declares what the app supplies for navigation: opening a screen from an id and fields, mapping a
 * router key to a screen class, building an intent from a link, resolving a jump flag, an address
 * picker that answers through a callback, and opening a path.
 */
package router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.router.QfRouterClass;

import callback.MapAddressCallback;

/** What the app hands to the maker's libraries for opening its screens (RouterHelper.init). */
public interface RouterCallback {
    void startActivity(Context context, int id, String title, String value, String url, int appId, String keyword);

    /**
     * RouterHelper returns this as is, and null means no screen for the key.
     */
    Class getActivityClass(QfRouterClass module);

    Intent buildIntent(Context context, String data, Bundle bundle);

    int resolveFlag(Context context, String jump, Boolean isEdu);

    void openAddressPicker(Context context, String regionId, String provinceId, String cityId, boolean isAuth,
                           String addressInfoId, MapAddressCallback<MapAddressResultData> callback);

    void openRoute(Context context, String path, int enter, int exit);
}
