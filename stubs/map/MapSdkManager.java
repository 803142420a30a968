// Stand-in for the map SDKs (Gaode, Baidu, Huawei) that the app starts with the key of the one its
// lbs_type names. A map SDK (a renderer and location service on the device) is not rebuilt: init
// takes the key and the POI-cache switch and starts nothing.
package map;

import android.content.Context;

public class MapSdkManager {
    private static final MapSdkManager INSTANCE = new MapSdkManager();

    public static MapSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String key, boolean poiCacheOpen) {
    }
}
