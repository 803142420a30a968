package imageurl;

/**
 * Picture addresses in a form a loader can fetch.
 */
public class ImageUrlUtils {

    /**
     * A "#" in an address would start its fragment, so it is sent encoded (%23); null gives "".
     */
    public static String relpaceJING(String url) {
        return url == null ? "" : url.replace("#", "%23");
    }
}
