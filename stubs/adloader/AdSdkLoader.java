// Stand-in for the ad-loading SDK that the app starts when cloud_content_open is 2 or more (set up
// from the asset SDK_CSJ_Setting.json): the ad service is not rebuilt, so init takes the settings
// and no ad is ever loaded.
package adloader;

import android.content.Context;

public class AdSdkLoader {
    private static final AdSdkLoader INSTANCE = new AdSdkLoader();

    public static AdSdkLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, boolean agreedPrivacy, String siteId, String appName, String debug,
                     String settingsAsset, String appNamePinyin, int versionCode) {
    }
}
