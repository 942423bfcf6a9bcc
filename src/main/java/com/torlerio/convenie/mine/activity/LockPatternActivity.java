/*
 * Uses the pattern-lock library's set-pattern screen to let the user choose a gesture lock. The
 * chosen pattern is stored through PaymentPrefs as a SHA-1 string, not as the raw cells. Each
 * onCreate overload calls the push agent's onAppStart, and onResume and onPause report the page to
 * the analytics agent.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.os.PersistableBundle;

import com.torlerio.convenie.utils.PaymentPrefs;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

import me.zhanghai.android.patternlock.PatternUtils;
import me.zhanghai.android.patternlock.PatternView;
import me.zhanghai.android.patternlock.SetPatternActivity;

/**
 * 手势锁设置界面
 */

public class LockPatternActivity extends SetPatternActivity {
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onSetPattern(List<PatternView.Cell> pattern) {
        // Saves the hash string from patternToSha1String, so the same cell order always produces
        // the same stored value.
        PaymentPrefs.setLockPatternPwd(PatternUtils.patternToSha1String(pattern));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name here must match the one passed to onPageEnd in onPause, so the two calls
        // pair up.
        MobclickAgent.onPageStart("LockPatternActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LockPatternActivity");
        MobclickAgent.onPause(this);
    }
}
