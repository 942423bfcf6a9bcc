/*
 * Shows one image from a file path in a zoomable PhotoView and offers a retake button.
 * createIntent puts the path under IMAGE_PATH_KEY, and onInitialization reads it and loads it with
 * Glide. The retake button opens MyTakePhotoActivity once camera and storage permissions are
 * granted. Permission results are forwarded to EasyPermissions, which calls takePhoto again
 * through its annotation when all of them are granted.
 */
package com.valterio.plugin.medicineRemind.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.AppContext;
import com.valterio.plugin.medicineRemind.R;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PhotoViewActivity extends BaseActivity implements View.OnClickListener {
    private static final String IMAGE_PATH_KEY = "imagePath";

    private static final int REQUEST_CODE_CAMERA = 0x71;

    @Override
    protected int getLayoutResource() {
        return R.layout.medicine_activity_photo_view_child;
    }

    @Override
    protected void onInitialization(@Nullable Bundle savedInstanceState) {
        String imgPath = getIntent().getStringExtra(IMAGE_PATH_KEY);
        PhotoView photoView = findViewById(R.id.photo_view);
        // Glide loads the path asynchronously; the untyped target receives the resource as Object,
        // which is cast to Drawable before display.
        Glide.with(photoView.getContext())
                .load(imgPath)
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(@NonNull Object resource, @Nullable Transition transition) {
                        showImage((Drawable) resource, transition);
                    }

                    // The transition is ignored, and the drawable is shown at once.
                    public void showImage(Drawable drawable, Transition<? super Drawable> transition) {
                        photoView.setImageDrawable(drawable);
                    }
                });
        findViewById(R.id.btn_photo_view_retake).setOnClickListener(this);
    }

    public static Intent createIntent(String imgPath) {
        Intent intent = new Intent(AppContext.getContext(), PhotoViewActivity.class);
        intent.putExtra(IMAGE_PATH_KEY, imgPath);
        return intent;
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_photo_view_retake == v.getId()) {
            takePhoto();
        }
    }

    /**
     * Runs on a button click, and again when EasyPermissions reports that every permission for
     * this request code was granted.
     */
    @AfterPermissionGranted(REQUEST_CODE_CAMERA)
    private void takePhoto() {
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // All three permissions are needed; if any is missing, the user is asked with a rationale
        // and the camera does not open yet.
        if (EasyPermissions.hasPermissions(this, perms)) {
            ActivityStack.getInstance().startActivity(PhotoViewActivity.this, MyTakePhotoActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, "需要打开相机拍照，请允许授权。", REQUEST_CODE_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions so it can call the annotated takePhoto for this
        // request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
