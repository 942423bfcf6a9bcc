/*
 * Starts the system content chooser for images, titled with a fixed text.
 */
package com.torlerio.convenie.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Opens the system picker for images; the choice comes back to the activity under requestCode.
 */
public class PhotoPicker {
    public static void selectPhoto(Activity activity, int requestCode, int maxCount) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Multiple selection is asked for only when maxCount is above 1; the count itself is never
        // sent to the picker.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
        activity.startActivityForResult(Intent.createChooser(intent, "选择图片"), requestCode);
    }
}
