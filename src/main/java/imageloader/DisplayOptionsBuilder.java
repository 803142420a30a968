/*
 * Static shortcuts that each return a fresh ImageOptions.Builder, optionally with one setting
 * already applied.
 */
package imageloader;

/**
 * Starts an ImageOptions.Builder.
 */
public class DisplayOptionsBuilder {

    public static ImageOptions.Builder create() {
        return new ImageOptions.Builder();
    }

    /**
     * The radius is in dp, not pixels; ImageLoader converts it by screen density when loading.
     */
    public static ImageOptions.Builder radius(int dp) {
        return new ImageOptions.Builder().radius(dp);
    }

    public static ImageOptions.Builder placeholder(int resId) {
        return new ImageOptions.Builder().placeholder(resId);
    }

    public static class ImageOptionsFactory extends ImageOptions.Companion {
    }

    public static class Companion extends ImageOptions.Companion {
    }
}
