/* Stand-in for PatternLock 2.x (me.zhanghai.android.patternlock; the served build is on the old Support
 * Library): asks for the stored pattern; isPatternCorrect decides, wrong tries are counted in
 * mNumFailedAttempts; the left button cancels, the right one is "forgot". */
package me.zhanghai.android.patternlock;

import android.app.Activity;
import android.os.Bundle;

import java.util.List;

public class ConfirmPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {
    private static final int RESULT_FORGOT_PASSWORD = Activity.RESULT_FIRST_USER;
    protected int mNumFailedAttempts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageText.setText("请绘制手势密码");
        mPatternView.setInStealthMode(isStealthModeEnabled());
        mPatternView.setOnPatternListener(this);
        mLeftButton.setText("取消");
        mLeftButton.setOnClickListener(v -> onCancel());
        mRightButton.setText("忘记手势密码");
        mRightButton.setOnClickListener(v -> onForgotPassword());
        if (savedInstanceState != null) mNumFailedAttempts = savedInstanceState.getInt("num_failed_attempts");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("num_failed_attempts", mNumFailedAttempts);
    }

    @Override
    public void onBackPressed() {
        onCancel();
    }

    @Override
    public void onPatternStart() {
        mMessageText.setText("完成后松开手指");
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (isPatternCorrect(pattern)) {
            onConfirmed();
        } else {
            mMessageText.setText("手势密码错误，请重试");
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
            onWrongPattern();
        }
    }

    protected boolean isStealthModeEnabled() {
        return false;
    }

    protected boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        return true;
    }

    protected void onConfirmed() {
        setResult(RESULT_OK);
        finish();
    }

    protected void onWrongPattern() {
        ++mNumFailedAttempts;
    }

    protected void onCancel() {
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void onForgotPassword() {
        setResult(RESULT_FORGOT_PASSWORD);
        finish();
    }
}
