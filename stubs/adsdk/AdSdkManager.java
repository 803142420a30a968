// Stand-in for the content and ad SDK that the app starts when cloud_content_open is 1 or more
// (set up from the asset SDK_CSJ_Setting.json): the ad service is not rebuilt, so init takes the
// settings and no ad or content is ever served.
package adsdk;

import android.content.Context;

public class AdSdkManager {
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId, boolean agreedPrivacy, String siteId, String appName, String debug,
                     String settingsAsset, String appNamePinyin, int versionCode) {
    }
}
