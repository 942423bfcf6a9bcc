/* Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served here): a tap on the photo, with its relative position. */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
