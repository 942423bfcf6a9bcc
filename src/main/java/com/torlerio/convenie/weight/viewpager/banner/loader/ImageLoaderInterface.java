/*
 * Contract Banner uses for each page: createImageView makes the view, with null meaning a
 * centre-cropped ImageView, and displayImage fills it with the item as given.
 */
package com.torlerio.convenie.weight.viewpager.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * Puts one banner image into its view; createImageView may return null for a plain ImageView.
 */
public interface ImageLoaderInterface<T extends View> extends Serializable {
    void displayImage(Context context, Object path, T imageView);

    T createImageView(Context context);
}
