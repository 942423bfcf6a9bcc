/*
 * Takes a photo with the camera view, saves it as a PNG in the "drugPic" image directory and
 * reports the file path through EventBus before leaving the screen. Saving runs on an IO thread,
 * and the result comes back on the main thread, where the event is posted and doBack is called. A
 * failed save shows a toast and keeps the camera open. The left button leaves without taking a
 * photo, and resume and pause are passed on to the camera view.
 */
package com.valterio.plugin.medicineRemind.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.lorvivan.ehui.image.utils.ImageUtils;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.DateUtil2;
import com.valterio.plugin.medicineRemind.R;
import com.valterio.plugin.medicineRemind.cameralibrary.JCameraView;
import com.valterio.plugin.medicineRemind.cameralibrary.listener.JCameraListener;
import com.valterio.plugin.medicineRemind.cameralibrary.listener.OnLeftClickListener;
import com.valterio.plugin.medicineRemind.entity.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class MyTakePhotoActivity extends BaseActivity {
    private JCameraView cameraView;

    @Override
    protected int getLayoutResource() {
        return R.layout.medicine_activity_take_photo;
    }

    @Override
    protected void onInitialization(@Nullable Bundle savedInstanceState) {
        cameraView = findViewById(R.id.camera_view);
        cameraView.setFeatures(257);
        cameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void onPictureTaken(final Bitmap bitmap) {
                // Writing the bitmap to disk stays off the main thread; only the saved path flows
                // on to the subscriber.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        // The file name is the current time in milliseconds plus ".png", so photos
                        // taken in different milliseconds get different files.
                        File picture = ImageUtils.saveBitmap(bitmap, ImageUtils.getDirectory("drugPic"), DateUtil2.currentTimeMillis() + ".png");
                        emitter.onNext(picture.getAbsolutePath());
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // Posted on the main thread with the absolute path, so subscribers
                                // learn where the photo was saved; the screen closes only after
                                // this post.
                                EventBus.getDefault().post(new MessageEvent(1073741824, s));
                                doBack();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // The photo could not be saved; say so and stay on the camera screen.
                                showToast("照片保存失败，请重新拍摄");
                            }
                        });
            }

            @Override
            public void onRecordComplete(String url, Bitmap firstFrame) {

            }
        });
        cameraView.setLeftClickListener(new OnLeftClickListener() {
            @Override
            public void onLeftClick() {
                // Leaves the camera without saving anything or posting an event.
                doBack();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera view is resumed after the base class, so it follows the activity's lifecycle.
        cameraView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paused after the base class, mirroring onResume.
        cameraView.onPause();
    }
}
