/*
 * Callbacks a camera screen implements: countdown, preview, captured and result bitmaps,
 * tap-to-focus, flash state, tip text, and camera release.
 */
package com.valterio.plugin.medicineRemind.cameralibrary.view;

import android.graphics.Bitmap;

public interface CameraView {

	void showCountdown(int seconds);

	void showPreview(Bitmap bitmap);

	void showResult(Bitmap originalBitmap, String encodedString);

	void showCaptured(Bitmap bitmap, boolean isPortrait);

	boolean focusAt(float x, float y);

	void setFlashState(int flashState);

	void hideTip();

	void releaseCamera();

	void setTip(String tip);

}
