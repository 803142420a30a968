package imageurl;

import android.text.TextUtils;

import config.AppConfig;

/**
 * Turns the picture addresses the server sends into addresses a loader can fetch: a path on the
 * server gets the server's address in front, "//host/..." gets https; full addresses, local files
 * and URIs stay as they are.
 */
public class ImageUrlUtil {

    public static String fullUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        if (url.contains("://") || url.startsWith("/")) {
            return url;
        }
        return AppConfig.getHost() + url;
    }

    public static String format(String url) {
        return fullUrl(url);
    }
}
