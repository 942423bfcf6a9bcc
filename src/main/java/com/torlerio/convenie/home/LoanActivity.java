/*
 * Shows one request button that tries to open an external app through a custom-scheme deep link,
 * and falls back to a download link. onInitialization wires the button to onClick. onClick checks
 * installation, then asks the package manager whether any activity resolves the link before
 * starting it. Each failure path shows a toast and calls openInBrowser.
 */
package com.torlerio.convenie.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.AppUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;

public class LoanActivity extends BaseActivity implements View.OnClickListener{

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_loan;
    }

    @Override
    protected int initStatusBarColor() {
        return R.color.color_2349BF;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        findViewById(R.id.bt_request_loan).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        boolean isSuccess = AppUtils.isAppInstalled("");
        if (isSuccess) {
            Uri uri = Uri
                    .parse("xiaooubank://obank.fjhxbank.com?UNION_PLAT_TYPE=RYT001");
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(uri);
            // resolveActivity returns null when nothing installed handles the scheme, so the link
            // starts only when some app can take it; otherwise the download path runs as if the
            // app were absent.
            if(intent.resolveActivity(getPackageManager()) != null){
                ActivityNavigator.startIntent(this,intent);
            }else {
                ToastUtils2.showToast("请先下载更新小欧贷款APP");
                openInBrowser("https://obank.fjhxbank.com/obank/setup/HaiXia_OBank.apk");
            }
        } else {
            ToastUtils2.showToast("请先下载安装小欧贷款APP");
            openInBrowser("https://obank.fjhxbank.com/obank/setup/HaiXia_OBank.apk");
        }
    }


    /**
     * Wraps the VIEW intent in a chooser so the user picks the app. The same resolve check means
     * that, when no app handles the url, only a toast is shown.
     */
    public void openInBrowser(String url) {
        Intent browserIntent = new Intent();
        browserIntent.setAction("android.intent.action.VIEW");
        browserIntent.setData(Uri.parse(url));
        if (browserIntent.resolveActivity(getPackageManager()) != null) {
            ActivityNavigator.startIntent(this, Intent.createChooser(browserIntent, "请选择下载方式"));
        } else {
            ToastUtils2.showToast("");
        }
    }


    /**
     * Takes a View so it fits a click-handler signature, and forwards to the base class's doBack.
     */
    public void doBack(View view) {
        doBack();
    }
}
