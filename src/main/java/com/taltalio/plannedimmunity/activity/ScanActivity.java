/*
 * Scans a QR code with the camera and returns its text to the caller as an activity result. Camera
 * permission is requested at initialization; once granted, initQrCode makes this activity the scan
 * delegate and starts preview and recognition. onStart restarts both when the permission is
 * already held, onStop stops the camera, and onDestroy releases the scanner view. A successful
 * decode vibrates, stops recognition, sets the result and finishes.
 */
package com.taltalio.plannedimmunity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.taltalio.plannedimmunity.R;
import com.taltalio.plannedimmunity.util.PermissionDialogUtils;
import com.taltalio.plannedimmunity.util.TextViewFactory;

import java.util.List;

/**
 * 扫描医生二维码
 */

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private QRCodeView mQRCodeView;

    @Override
    protected int initStatusBarColor() {
        return R.color.immunityColorFFFFFFFF;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.immunity_activity_scan;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);

        // Finds the scanner view before the permission request, so it is set before any permission
        // callback can use it.
        initQrCodeView();

        initPermission();

        new TitleBar.Builder(getRootView())
                .setLeftIconRes(R.drawable.immunity_arrow_black_left)
                .setBackgroundRes(R.color.immunityColorFFFFFFFF)
                .setCustomView(TextViewFactory.createTextView(this, getResources().getString(R.string.immunity_scan_vaccination_doctor), R.color.immunityColorFF000000))
                .hideDivider()
                .hideTitleLine()
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();
    }

    private void initQrCodeView() {
        mQRCodeView = (QRCodeView) findViewById(R.id.zxingview);
    }

    private void initPermission() {
        // Requests the camera permission group. The rationale dialog is shown when the library
        // asks for one, and the library's request screen is made full-screen.
        PermissionUtils.permission("android.permission-group.CAMERA")
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
                        PermissionDialogUtils.showRationale(shouldRequest);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> granted) {
                        LogUtils.d(granted);

                        initQrCode();
                    }

                    @Override
                    public void onDenied(List<String> deniedForever, List<String> denied) {
                        // Only a permanent denial leads to the settings prompt. Every denial shows
                        // the rationale toast, and the scanner is not started.
                        if (!deniedForever.isEmpty()) {
                            PermissionDialogUtils.showSettings();
                        }
                        LogUtils.d(deniedForever, denied);
                        ToastUtils.showShort(R.string.immunity_permission_rationale_message);
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    private void initQrCode() {
        // The delegate is set before recognition starts, so decoded results reach
        // onScanQRCodeSuccess.
        mQRCodeView.setDelegate(this);

        mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot(); // 开始识别
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        vibrate();

        // Stops recognition so that other codes still in view do not produce more results before
        // finish.
        mQRCodeView.stopSpot();

        Intent intent = new Intent();
        intent.putExtra("SCAN_DOCTOR_DATA_KEY", result);
        // Result code 3002 carries the raw scan text under SCAN_DOCTOR_DATA_KEY; the caller must
        // check for this code.
        setResult(3002, intent);

        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort(getResources().getString(R.string.immunity_open_camera_error));
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Without the permission the camera is left alone and the grant callback starts it
        // instead. With the permission held, this restarts the preview that onStop stopped.
        if (!PermissionUtils.isGranted(android.Manifest.permission.CAMERA)) {
            return;
        }
        mQRCodeView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot(); // 开始识别
    }

    @Override
    protected void onStop() {
        // The camera is closed before the base class stops, so it is released whenever the screen
        // leaves view.
        mQRCodeView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框

        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Releases the scanner view before the activity is torn down.
        mQRCodeView.onDestroy(); // 销毁二维码扫描控件

        super.onDestroy();
    }

    /**
     * 开启震动
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        // A 200 ms vibration as feedback for a successful scan.
        vibrator.vibrate(200);
    }
}
