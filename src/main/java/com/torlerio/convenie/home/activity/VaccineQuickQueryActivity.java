/*
 * A screen with three entry rows for checking vaccines. Tapping the scan row asks for the camera
 * permission and, once it is held, opens SesActivity with request code 1001. The description row
 * shows a ScanDescriptionDialogFragment. The batch-number row opens a batch recall query page in
 * ShareWebViewActivity. Permission results are passed to EasyPermissions, which reruns the scan
 * method after a grant, so the scanner opens without a second tap.
 */
package com.torlerio.convenie.home.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.BarUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.weight.dialog.ScanDescriptionDialogFragment;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class VaccineQuickQueryActivity extends BaseActivity implements View.OnClickListener {

    private static final int RC_CAMERA = 101;
    private LinearLayout llytScanCode, llytScanDescription,llytSearchBatchNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the content view already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_vaccine_quick_query);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void doInitView() {
        BarUtils.setStatusBarLightMode(this, true);
        initView();
    }

    @Override
    public void doRefresh() {

    }

    private void initView() {
        initToolbarView();
        llytScanCode = findViewById(R.id.llyt_scan_code);
        llytScanDescription = findViewById(R.id.llyt_scan_description);
        llytSearchBatchNo = findViewById(R.id.llyt_search_batch_no);

        llytScanCode.setOnClickListener(this);
        llytScanDescription.setOnClickListener(this);
        llytSearchBatchNo.setOnClickListener(this);
    }

    private void initToolbarView() {
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView)findViewById(R.id.tv_tool_bar_title)).setText("疫苗快查");
    }

    @Override
    protected int initStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llyt_scan_code:
                readySes();
                break;
            case R.id.llyt_scan_description:
                // The dialog is built on the first tap only; later taps show the same instance
                // again.
                if (mScanDescriptionDialogFragment == null)
                    mScanDescriptionDialogFragment = new ScanDescriptionDialogFragment();
                mScanDescriptionDialogFragment.show(getSupportFragmentManager(), "dialog");

                break;

            case R.id.llyt_search_batch_no:
                Intent mIntent2 = new Intent(this, ShareWebViewActivity.class);
                mIntent2.putExtra("url", "https://scancode.mashangfangxin.com/view/trace-code-drug-page/vaccine_recall/queryInfo");
                // The flag is passed as false, so the web screen gets an explicit value rather
                // than its default.
                mIntent2.putExtra("hidenContentView", false);
                startActivity(mIntent2);

                break;
            default:
                break;
        }
    }

    /**
     * EasyPermissions calls this method again by itself when the permission for request code 101
     * is granted. The same method therefore serves both the first tap and the retry after the user
     * allows access.
     */
    @AfterPermissionGranted(RC_CAMERA)
    public void readySes() {
        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            startActivity(SesActivity.getIntent(VaccineQuickQueryActivity.this, 1001));
        } else {
            // Without the permission, the system dialog is requested with this explanation text,
            // and control returns here through the annotation once access is granted.
            EasyPermissions.requestPermissions(this,"使用扫一扫需要打开相机，请前往授权。", RC_CAMERA, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what lets it match request code 101 and invoke
        // readySes; without this call a grant would not start scanning.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Created lazily in onClick and kept for reuse for the life of the activity.
     */
    private ScanDescriptionDialogFragment mScanDescriptionDialogFragment;
}
