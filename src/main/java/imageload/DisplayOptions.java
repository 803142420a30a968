/*
 * Exposes ImageOptions.Companion in this package through an empty subclass named Companion.
 */
package imageload;

import imageloader.ImageOptions;

/**
 * Starts an imageloader.ImageOptions.Builder (Companion.newBuilder()).
 */
public class DisplayOptions {

    public static class Companion extends ImageOptions.Companion {
    }
}
