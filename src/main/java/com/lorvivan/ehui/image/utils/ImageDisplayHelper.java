/*
 * Wraps Glide behind a shared instance: display builds request options from the flags and starts
 * the load, which Glide ties to the view's context.
 */
package com.lorvivan.ehui.image.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** Loads images of a url into views (Glide); circle crops them round. */
public class ImageDisplayHelper {
    private static final ImageDisplayHelper INSTANCE = new ImageDisplayHelper();

    public static ImageDisplayHelper getInstance() {
        return INSTANCE;
    }

    /** placeholder: the first one shows while loading and when the load fails. */
    public void display(ImageView view, String url, boolean circle, int... placeholder) {
        if (view == null) return;
        RequestOptions options = new RequestOptions();
        // Only the first vararg is used; none, a null array or 0 means no placeholder, since 0 is
        // never a valid resource id.
        if (placeholder != null && placeholder.length > 0 && placeholder[0] != 0) {
            options = options.placeholder(placeholder[0]).error(placeholder[0]);
        }
        if (circle) options = options.circleCrop();
        Glide.with(view.getContext()).load(url).apply(options).into(view);
    }

    public void displayImage(ImageView view, String url, boolean circle, int... placeholder) {
        display(view, url, circle, placeholder);
    }
}
