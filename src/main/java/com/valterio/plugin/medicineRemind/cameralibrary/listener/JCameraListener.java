/*
 * Callback interface a camera view uses to hand back either a still picture or a recorded video.
 */
package com.valterio.plugin.medicineRemind.cameralibrary.listener;

import android.graphics.Bitmap;

/**
 * Results of a JCameraView: a still picture, or a recorded video with its first frame.
 */
public interface JCameraListener {

    void onPictureTaken(Bitmap bitmap);

    void onRecordComplete(String url, Bitmap firstFrame);
}
