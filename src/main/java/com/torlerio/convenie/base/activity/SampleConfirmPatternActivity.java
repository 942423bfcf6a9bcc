/*
 * Gates the app behind the stored lock pattern. It hashes the drawn pattern and compares the hash
 * with the one saved in PaymentPrefs. Repeated failures or "forgot" log the user out and open the
 * login screen. The intent's "from" extra switches the behavior: when it is "safe", a correct
 * pattern clears the stored one, and cancelling leaves the other activities open.
 */
package com.torlerio.convenie.base.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.torlerio.convenie.mine.activity.LoginActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.ActivityStack;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.ToastUtils2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

import me.zhanghai.android.patternlock.ConfirmPatternActivity;
import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;

public class SampleConfirmPatternActivity extends ConfirmPatternActivity {

    String from;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        // Android calls this two-bundle variant only for activities that persist across reboots,
        // so the same setup is repeated in the one-bundle onCreate below.
        super.onCreate(savedInstanceState, persistentState);
        from = getIntent().getStringExtra("from");
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        from = getIntent().getStringExtra("from");
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        String pswd = PaymentPrefs.getLockPatternPwd();
        boolean judge = TextUtils.equals(PatternUtils.patternToSha1String(pattern),pswd);
        // Counting starts only when the check fails and more than four failed attempts are already
        // recorded by the base class; the user is then logged out and sent to login.
        if(!judge && mNumFailedAttempts > 4) {
            ToastUtils2.showError(this,"错误次数过多，请登录");
            UserSession.getInstance().logout();
            ContentValues values = new ContentValues();
            values.put("from","lock");
            ActivityNavigator.startActivity(this,LoginActivity.class,values);
        }

        if("safe".equals(from) && judge) {
            // Coming from the "safe" entry point, a correct pattern removes the stored pattern
            // entirely.
            PaymentPrefs.setLockPatternPwd("");
        }
        return judge;
    }

    @Override
    protected boolean isStealthModeEnabled() {
        return false;
    }

    @Override
    protected void onForgotPassword() {
        UserSession.getInstance().logout();
        PaymentPrefs.setLockPatternPwd("");
        ContentValues values = new ContentValues();
        values.put("from","lock");
        ActivityNavigator.startActivity(this,LoginActivity.class,values);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Swallowing the back key keeps the user from dismissing the lock screen without a
        // pattern.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCancel() {
        // Unless the screen was opened from "safe", cancelling closes every activity on the app's
        // stack, not just this one.
        if(!"safe".equals(from)) {
            ActivityStack.finishAll();
        }
        super.onCancel();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SampleConfirmPatternActivity"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SampleConfirmPatternActivity");
        MobclickAgent.onPause(this);
    }
}
