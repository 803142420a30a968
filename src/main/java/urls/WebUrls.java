package urls;

import api.ApiUrls;

/**
 * The server's web pages for posts and their management.
 */
public class WebUrls {
    public static final String POST_DETAIL = "wap-view/thread/detail/";
    public static final String POST_MANAGE = "audit-view/postManager";
    public static final String CONTENT_MANAGE = "audit-view/contentManager";

    public static String getUrl(String path) {
        return ApiUrls.BASE_URL + path;
    }
}
