/*
 * Builds the about screen. Its title bar's back arrow calls doAfterBack, and a label shows the
 * app's version name read through GenderUtils. Two links each open ShareWebViewActivity, passing a
 * url that ApiConfig.getWebUrl builds from a fixed path. setContentView runs before
 * super.onCreate, so the layout is already in place when the base class's onCreate runs.
 */
package com.torlerio.convenie.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.content.ContentValues;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.utils.GenderUtils;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 关于: the app version and its user agreement and privacy policy.
 */
public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must exist before super.onCreate so that the base class finds the
        // layout's views when it runs.
        setContentView(R.layout.activity_about);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("关于", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        ((TextView) findViewById(R.id.tv_about_version)).setText("版本 " + GenderUtils.getVersionName(this));
        // MultiClickListener routes the click to onMultiClick. Both links put the page address
        // into a ContentValues under the key url and hand it to ActivityNavigator with the target
        // class.
        findViewById(R.id.tv_about_agreement).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ContentValues values = new ContentValues();
                // Only the path differs between the agreement link and the policy link; the rest
                // of the address is whatever getWebUrl adds to it.
                values.put("url", ApiConfig.getWebUrl("/dist/#/userServiceAgreement"));
                ActivityNavigator.startActivity(AboutActivity.this, ShareWebViewActivity.class, values);
            }
        });
        findViewById(R.id.tv_about_policy).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ContentValues values = new ContentValues();
                values.put("url", ApiConfig.getWebUrl("/dist/#/userSecretPolicy"));
                ActivityNavigator.startActivity(AboutActivity.this, ShareWebViewActivity.class, values);
            }
        });
    }

    /**
     * These BaseActivity hooks are left empty because the screen holds no data to reload and
     * nothing to release.
     */
    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
