/*
 * Gives a fresh ImageOptions.Builder; its nested Companion inherits the static starters of
 * ImageOptions.Companion.
 */
package imageloader;

/**
 * Starts an ImageOptions.Builder.
 */
public class ImageOptionsFactory {

    public static ImageOptions.Builder newBuilder() {
        return new ImageOptions.Builder();
    }

    public static class Companion extends ImageOptions.Companion {
    }
}
