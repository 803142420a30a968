/*
 * Every public entry point, static or on INSTANCE, turns its source into a Glide model and funnels
 * into show, which translates ImageOptions into RequestOptions and starts the load into the view.
 * Web strings pass through urlModel, which attaches the stored headers; files, URIs and resource
 * ids go straight to Glide. The defaults and headers are static and read at each load, so init and
 * setRequestHeaders affect only loads started after them.
 */
package imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads pictures into image views with Glide: web addresses (sent with the request headers set at
 * start), local paths, content URIs and resources, shown as their ImageOptions say. The default
 * placeholder and error picture from init are used where the options give none.
 */
public class ImageLoader {
    public static final ImageLoader INSTANCE = new ImageLoader();
    public static final ImageLoader instance = INSTANCE;

    /**
     * Both stay 0 until init stores them.
     */
    private static int defaultPlaceholder;
    private static int defaultError;
    private static Map<String, String> requestHeaders = new HashMap<>();

    public static void init(Context context, int placeholder, int error) {
        defaultPlaceholder = placeholder;
        defaultError = error;
    }

    public static void setRequestHeaders(Map<String, String> headers) {
        // The map is copied, so later edits to the caller's map have no effect; each call replaces
        // all earlier headers.
        requestHeaders = new HashMap<>(headers);
    }

    public static void loadImage(ImageView view, String url, ImageOptions options) {
        show(view, urlModel(url), options);
    }

    /**
     * loadImage for callers that reach it through INSTANCE from Kotlin.
     */
    public void loadImage(ImageView view, CharSequence url, ImageOptions options) {
        // A null CharSequence becomes a null model.
        show(view, urlModel(url == null ? null : url.toString()), options);
    }

    public static void load(ImageView view, String url) {
        show(view, urlModel(url), null);
    }

    public static void load(ImageView view, String url, ImageOptions options) {
        show(view, urlModel(url), options);
    }

    public static void loadUrl(ImageView view, String url, ImageOptions options) {
        show(view, urlModel(url), options);
    }

    public static void displayImage(ImageView view, String url, ImageOptions options) {
        show(view, urlModel(url), options);
    }

    public static void displayImage(ImageView view, Uri uri, ImageOptions options) {
        show(view, uri, options);
    }

    public static void loadUri(ImageView view, Uri uri, ImageOptions options) {
        show(view, uri, options);
    }

    public static void loadPath(ImageView view, String path) {
        // A null or empty path gives a null model rather than a File with an empty name.
        show(view, TextUtils.isEmpty(path) ? null : new File(path), null);
    }

    public static void loadResource(ImageView view, int resId) {
        show(view, resId, null);
    }

    public static void loadResource(ImageView view, int resId, ImageOptions options) {
        show(view, resId, options);
    }

    public static void loadResized(ImageView view, String url, int width, int height) {
        // Width and height are pixels, passed to Glide's override.
        show(view, urlModel(url), new ImageOptions.Builder().size(width, height).build());
    }

    private static Object urlModel(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // Only http and https strings get headers, and only once some are set; other strings, like
        // local paths, go to Glide unchanged.
        if ((url.startsWith("http://") || url.startsWith("https://")) && !requestHeaders.isEmpty()) {
            LazyHeaders.Builder headers = new LazyHeaders.Builder();
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                headers.addHeader(header.getKey(), header.getValue());
            }
            return new GlideUrl(url, headers.build());
        }
        return url;
    }

    private static void show(ImageView view, Object model, ImageOptions options) {
        // A null view makes the call do nothing.
        if (view == null) {
            return;
        }
        ImageOptions o = options != null ? options : new ImageOptions();
        RequestOptions request = new RequestOptions();
        // A drawable beats a resource id, and a resource id of 0 falls back to the default from
        // init.
        request = o.placeholderDrawable != null ? request.placeholder(o.placeholderDrawable)
                : request.placeholder(o.placeholderRes != 0 ? o.placeholderRes : defaultPlaceholder);
        request = o.errorDrawable != null ? request.error(o.errorDrawable)
                : request.error(o.errorRes != 0 ? o.errorRes : defaultError);
        // Transformations are applied in list order, so rounding cuts the already cropped image;
        // circle overrides any radius.
        List<Transformation<Bitmap>> transformations = new ArrayList<>();
        if (o.centerCrop) {
            transformations.add(new CenterCrop());
        }
        if (o.circle) {
            transformations.add(new CircleCrop());
        } else if (o.radiusDp > 0) {
            float density = view.getResources().getDisplayMetrics().density;
            // Converts dp to pixels with rounding: 3 dp at density 1.5 gives 4.5 + 0.5, so 5 px;
            // the floor of 1 keeps RoundedCorners, which rejects 0, from failing at low density.
            transformations.add(new RoundedCorners(Math.max(1, (int) (o.radiusDp * density + 0.5f))));
        }
        if (!transformations.isEmpty()) {
            request = request.transform(transformations.toArray(new Transformation[0]));
        }
        // Resizing needs both sides; one alone is ignored.
        if (o.width > 0 && o.height > 0) {
            request = request.override(o.width, o.height);
        }
        // Glide.with(view) ties the request to the lifecycle of the view's screen, and into
        // replaces any earlier load on this view.
        RequestBuilder<Drawable> builder = Glide.with(view).load(model).apply(request);
        if (o.crossFade) {
            builder = builder.transition(DrawableTransitionOptions.withCrossFade());
        }
        builder.into(view);
    }
}
