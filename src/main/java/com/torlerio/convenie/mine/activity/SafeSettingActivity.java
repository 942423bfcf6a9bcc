/*
 * Lists the security settings. Tapping the gesture-lock row checks PaymentPrefs for a stored
 * pattern. With none, it opens LockPatternActivity to set one; otherwise it opens
 * SampleConfirmPatternActivity with from=safe, so the stored pattern is drawn first. The other
 * rows open the screens for changing the login password, changing the payment password and
 * resetting it, and logout ends the session through UserSession and closes this screen.
 */
package com.torlerio.convenie.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.content.ContentValues;

import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.base.activity.SampleConfirmPatternActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 设置: the gesture lock (set it, or clear it after drawing it), the login and payment passwords, and logging out.
 */
public class SafeSettingActivity extends BaseActivity {

    /**
     * Assigned in doInitView and rewritten in every onResume, so onResume needs doInitView to have
     * run first.
     */
    private TextView mPatternState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_safe_setting);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("设置", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        mPatternState = findViewById(R.id.tv_setting_pattern_state);
        findViewById(R.id.llyt_setting_pattern).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The choice is made from PaymentPrefs at tap time, not from the label, so it
                // follows what is stored even if the label is out of date.
                if (StringUtils2.isEmpty(PaymentPrefs.getLockPatternPwd())) {
                    ActivityNavigator.startActivity(SafeSettingActivity.this, LockPatternActivity.class);
                } else {
                    ContentValues values = new ContentValues();
                    // The from=safe extra tells the confirm screen which screen opened it; how it
                    // acts on that is decided there.
                    values.put("from", "safe");
                    ActivityNavigator.startActivity(SafeSettingActivity.this, SampleConfirmPatternActivity.class, values);
                }
            }
        });
        findViewById(R.id.tv_setting_login_pwd).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ActivityNavigator.startActivity(SafeSettingActivity.this, ChangeLoginPwdActivity.class);
            }
        });
        findViewById(R.id.tv_setting_pay_pwd).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ActivityNavigator.startActivity(SafeSettingActivity.this, ChangeTranPwdActivity.class);
            }
        });
        findViewById(R.id.tv_setting_reset_pay_pwd).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                ActivityNavigator.startActivity(SafeSettingActivity.this, ResetTranPwdActivity.class);
            }
        });
        findViewById(R.id.btn_setting_logout).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // logout runs before finish, so the session has already ended by the time this
                // screen closes; nothing new is opened.
                UserSession.getInstance().logout();
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        // The label is refreshed in onResume as well as in doInitView, so it shows the new state
        // after returning from the pattern screens, which may have stored or cleared the pattern.
        super.onResume();
        // 已开启 while a pattern is stored
        mPatternState.setText(StringUtils2.isEmpty(PaymentPrefs.getLockPatternPwd()) ? "未开启" : "已开启");
    }

    /**
     * These BaseActivity hooks are left empty because the only changing state, the pattern label,
     * is handled in onResume.
     */
    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
