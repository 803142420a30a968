/*
 * Holds the display settings one image load uses: placeholder and error image, each as a resource
 * id or a drawable, the crop mode, the corner radius, a fixed size and the cross-fade flag. A
 * Builder fills one ImageOptions in place, and build hands back that same object. Companion's
 * static methods each start a fresh Builder, some with a placeholder or error image already set.
 * Fields no setter touches keep Java's defaults: 0, null or false.
 */
package imageloader;

import android.graphics.drawable.Drawable;

/**
 * How ImageLoader shows one picture: what shows while it loads and when it fails (a resource or a
 * drawable), its crop (center crop, circle, round corners in dp), an optional fixed size and a
 * cross-fade. Made with a Builder from Companion (or ImageOptionsFactory, DisplayOptionsBuilder).
 */
public class ImageOptions {
    /**
     * A resource id and a drawable are stored separately, so setting one leaves the other
     * unchanged, and both can be set at once.
     */
    int placeholderRes;
    Drawable placeholderDrawable;
    int errorRes;
    Drawable errorDrawable;
    int radiusDp;
    boolean centerCrop;
    boolean circle;
    boolean crossFade;
    /**
     * Width and height stay 0 unless size is called; size stores any values without checking them.
     */
    int width;
    int height;

    /**
     * An instance of Companion, whose methods are static, so ImageOptions.factory.builder() does
     * the same as ImageOptions.Companion.builder().
     */
    public static final Companion factory = new Companion();

    public static class Builder {
        /**
         * One ImageOptions per Builder: build returns this same object, so a setter called after
         * build still changes the options already handed out, and calling build twice gives the
         * same instance.
         */
        private final ImageOptions options = new ImageOptions();

        public Builder placeholder(int resId) {
            options.placeholderRes = resId;
            return this;
        }

        public Builder placeholder(Drawable drawable) {
            options.placeholderDrawable = drawable;
            return this;
        }

        /**
         * The alias methods below only forward to placeholder, error, errorImage or radius and add
         * no behaviour of their own.
         */
        public Builder placeholderDrawable(Drawable drawable) {
            return placeholder(drawable);
        }

        public Builder setPlaceholder(int resId) {
            return placeholder(resId);
        }

        public Builder error(int resId) {
            options.errorRes = resId;
            return this;
        }

        public Builder errorImage(int resId) {
            return error(resId);
        }

        public Builder errorImage(Drawable drawable) {
            options.errorDrawable = drawable;
            return this;
        }

        public Builder failureImage(Drawable drawable) {
            return errorImage(drawable);
        }

        public Builder setError(int resId) {
            return error(resId);
        }

        public Builder showImageOnFail(int resId) {
            return error(resId);
        }

        public Builder radius(int dp) {
            options.radiusDp = dp;
            return this;
        }

        public Builder cornerRadius(int dp) {
            return radius(dp);
        }

        public Builder centerCrop() {
            options.centerCrop = true;
            return this;
        }

        /**
         * circle and centerCrop can only switch their flag on; once called on a Builder, nothing
         * turns it off again.
         */
        public Builder circle() {
            options.circle = true;
            return this;
        }

        /**
         * Unlike circle and centerCrop, this takes a flag, so a later call can switch cross-fade
         * off again.
         */
        public Builder crossFade(boolean crossFade) {
            options.crossFade = crossFade;
            return this;
        }

        public Builder size(int width, int height) {
            options.width = width;
            options.height = height;
            return this;
        }

        public ImageOptions build() {
            return options;
        }
    }

    /**
     * The ways to start a Builder.
     */
    public static class Companion {

        public static Builder builder() {
            return new Builder();
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static Builder create() {
            return new Builder();
        }

        public static Builder placeholder(int resId) {
            return new Builder().placeholder(resId);
        }

        public static Builder placeholder(Drawable drawable) {
            return new Builder().placeholder(drawable);
        }

        public static Builder errorImage(Drawable drawable) {
            return new Builder().errorImage(drawable);
        }

        /**
         * loading and showImageOnLoading both set the placeholder resource, the same as
         * placeholder(int).
         */
        public static Builder loading(int resId) {
            return new Builder().placeholder(resId);
        }

        public static Builder showImageOnLoading(int resId) {
            return new Builder().placeholder(resId);
        }
    }
}
