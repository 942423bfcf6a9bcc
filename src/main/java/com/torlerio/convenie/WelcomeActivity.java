/*
 * Shows a countdown screen before MainActivity. doInitView starts the countdown, and both
 * finishing and skipping lead to startToMainActivity. onResume and onPause report this page to
 * Umeng analytics and resume or pause the countdown in step with the activity.
 */
package com.torlerio.convenie;

import android.os.Bundle;

import butterknife.BindView;

import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.weight.textview.CountDownProgressView;
import com.umeng.analytics.MobclickAgent;

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.splash_count)
    CountDownProgressView mCountView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_welcome);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        mCountView.start();
        // Finishing and skipping both go the same way, so the outcome does not depend on how the
        // countdown ended. Progress ticks are ignored.
        mCountView.setProgressListener(new CountDownProgressView.ProgressListener() {
            @Override
            public void onFinished() {
                startToMainActivity();
            }

            @Override
            public void onSkipped() {
                startToMainActivity();
            }

            @Override
            public void onProgress(int time) {

            }
        });
    }

    /**
     * Starts MainActivity with the plain start call and then calls doAfterBackDelay.
     */
    public void startToMainActivity() {
        ActivityNavigator.startActivity(this, MainActivity.class);
        doAfterBackDelay();
    }

    @Override
    public void doRefresh() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("WelcomeActivity");
        MobclickAgent.onResume(this);
        // Resumed here and paused in onPause, so the countdown's running state follows the
        // activity's foreground state.
        mCountView.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("WelcomeActivity");
        MobclickAgent.onPause(this);
        mCountView.pause();
    }

    @Override
    public void doDestory() {

    }
}
