package config;

import android.content.Context;
import android.os.Environment;
import android.util.DisplayMetrics;

import com.wangjing.utilslibrary.AppContextHolder;

/**
 * The app's fixed settings, set once by MyApplication.onCreate through setup, and the screen size
 * read by init. The server address comes from R.string.host; the system property
 * {@link #HOST_PROPERTY} overrides it, and {@link #EXTERNAL_HOST_PROPERTY} sends requests for other
 * services' hosts to one address (both point at this machine under tests and the start runner).
 */
public class AppConfig {
    public static final String HOST_PROPERTY = "app.host";
    public static final String EXTERNAL_HOST_PROPERTY = "app.external_host";

    public static final String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + "/app173583/";
    public static final String IMAGE_SAVE_PATH = ROOT_PATH + "image/";
    public static final String SAVE_IMAGE_PATH = ROOT_PATH + "save/";
    public static final String TEMP_IMAGE_PATH = ROOT_PATH + "temp/";
    public static final String VIDEO_SAVE_DIR = ROOT_PATH + "video/";

    public static String appNamePinyin;
    public static String appName;
    public static String versionName;
    public static int siteId;
    public static String packageName;
    public static String host;
    public static String userAgent = "";
    public static int screenWidth;
    public static int screenHeight;
    public static int listStyle;
    public static int tabStyle;

    public static void setup(String appNamePinyin, String appName, String paiName, String forumName,
                             String versionName, int siteId, String versionCode, String branch,
                             String commtid, String innerVersion, String packageName, String host,
                             boolean hasFindPassword, int im, String forumKey, String uploadKey,
                             String privateKeyLeft, String privateKeyRight, String wxAppId,
                             int launcherIcon, boolean openGdt, int styleId, String channel,
                             String appSign) {
        AppConfig.appNamePinyin = appNamePinyin;
        AppConfig.appName = appName;
        AppConfig.versionName = versionName;
        AppConfig.siteId = siteId;
        AppConfig.packageName = packageName;
        AppConfig.host = host;
        AppConfig.userAgent = appNamePinyin + " " + versionName + " (" + versionCode + ")";
    }

    public static void init() {
        Context context = AppContextHolder.getAppContext();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    /**
     * The server's base URL, ending in "/".
     */
    public static String getHost() {
        String value = System.getProperty(HOST_PROPERTY);
        if (value == null) {
            value = host;
        }
        if (value == null) {
            value = AppContextHolder.getAppContext().getString(com.pelmevex.app173583.R.string.host);
        }
        return value.endsWith("/") ? value : value + "/";
    }

    /**
     * Where requests for other services' hosts go instead, or null to leave them alone.
     */
    public static String getExternalHost() {
        return System.getProperty(EXTERNAL_HOST_PROPERTY);
    }
}
