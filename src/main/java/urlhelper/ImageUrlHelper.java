/*
 * Both methods pass the picture address straight to ImageUrlUtil.fullUrl, so they return the same
 * result for the same input.
 */
package urlhelper;

import imageurl.ImageUrlUtil;

/**
 * Full addresses of pictures (see imageurl.ImageUrlUtil).
 */
public class ImageUrlHelper {

    public static String toFullUrl(String url) {
        return ImageUrlUtil.fullUrl(url);
    }

    public static String getUrl(String url) {
        return ImageUrlUtil.fullUrl(url);
    }
}
