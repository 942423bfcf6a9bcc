/* Stand-in for PhotoView (com.github.chrisbanes:PhotoView, not served here): reports single taps on the image (position relative to the view, 0..1). */
package com.github.chrisbanes.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;
    private OnPhotoTapListener photoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        final GestureDetector detector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (photoTapListener == null) return false;
                float w = Math.max(1, imageView.getWidth());
                float h = Math.max(1, imageView.getHeight());
                // These fractions are of the view's size, not of the drawn picture as in
                // PhotoView, and a tap outside the picture is reported as well.
                photoTapListener.onPhotoTap(imageView, e.getX() / w, e.getY() / h);
                return true;
            }
        });
        imageView.setOnTouchListener((v, event) -> detector.onTouchEvent(event) || v.onTouchEvent(event));
        imageView.setClickable(true);
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        photoTapListener = listener;
    }

    /** Re-reads the drawable's bounds (after the image changed). */
    public void update() {
        imageView.invalidate();
    }
}
