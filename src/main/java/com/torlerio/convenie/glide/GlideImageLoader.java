/*
 * Wraps Glide so callers pass only a view, a source and a few flags. Each method builds its own
 * RequestOptions and starts one request bound to the view's context. The class holds no state, so
 * the one shared instance can serve every screen. Every method returns at once when the view is
 * null, and loadImage just forwards to the circle-capable loadUrl.
 */
package com.torlerio.convenie.glide;

import android.widget.ImageView;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads images into views with Glide: from a resource or an address, optionally cut to a circle or
 * with rounded corners, with a placeholder shown while loading and an error image on failure.
 */
public class GlideImageLoader {
    /**
     * Created eagerly when the class loads; the class calls its constructor nowhere else.
     */
    private static final GlideImageLoader INSTANCE = new GlideImageLoader();

    public static GlideImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadRes(ImageView view, int resId, boolean circle) {
        if (view == null) return;
        RequestBuilder<Drawable> req = Glide.with(view.getContext()).load(resId);
        // The circle crop is added to the plain request only when asked; otherwise the resource is
        // shown as Glide scales it for the view.
        if (circle) req = req.apply(RequestOptions.circleCropTransform());
        req.into(view);
    }

    /** placeholders[0] while loading and on error, placeholders[1] (if given) on error. */
    public void loadUrl(ImageView view, String url, boolean circle, int... placeholders) {
        if (view == null) return;
        RequestOptions options = new RequestOptions();
        if (placeholders != null && placeholders.length > 0) {
            // With {a}, both the placeholder and the error image are a; with {a, b}, the error
            // image becomes b; entries past the second are ignored. A null or empty array sets
            // neither.
            options = options.placeholder(placeholders[0]).error(placeholders.length > 1 ? placeholders[1] : placeholders[0]);
        }
        if (circle) options = options.circleCrop();
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    public void loadUrl(ImageView view, String url, int placeholder, int... error) {
        // This overload is chosen when the third argument is an int, so loadUrl(view, url,
        // R.drawable.x) lands here and not in the boolean overload. With no error id, the
        // placeholder doubles as the error image.
        if (view == null) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder)
                .error(error != null && error.length > 0 ? error[0] : placeholder);
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    public void loadImage(ImageView view, String url, boolean circle, int placeholder) {
        // Resolves to the boolean overload because circle is a boolean, so the single placeholder
        // is also used on error.
        loadUrl(view, url, circle, placeholder);
    }

    /** Rounded corners of the given radius (px). */
    public void load(ImageView view, String url, int radius, int placeholder) {
        if (view == null) return;
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        // A radius of zero or less skips the transform, so the image is left uncut but still has
        // the placeholder while loading and on error.
        if (radius > 0) options = options.transform(new RoundedCorners(radius));
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }
}
