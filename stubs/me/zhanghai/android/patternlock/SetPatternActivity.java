/* Stand-in for PatternLock 2.x (me.zhanghai.android.patternlock; the served build is on the old Support
 * Library): draw a pattern (at least 4 dots), draw it again to confirm, then onSetPattern. */
package me.zhanghai.android.patternlock;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class SetPatternActivity extends BasePatternActivity implements PatternView.OnPatternListener {
    private static final int MIN_CELLS = 4;
    private List<PatternView.Cell> first;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMessageText.setText("绘制解锁图案");
        mPatternView.setOnPatternListener(this);
        mLeftButton.setText("取消");
        mLeftButton.setOnClickListener(v -> onCanceled());
        mRightButton.setText("重绘");
        mRightButton.setOnClickListener(v -> {
            first = null;
            mPatternView.clearPattern();
            mMessageText.setText("绘制解锁图案");
        });
    }

    @Override
    public void onPatternStart() {
    }

    @Override
    public void onPatternCleared() {
    }

    @Override
    public void onPatternCellAdded(List<PatternView.Cell> pattern) {
    }

    @Override
    public void onPatternDetected(List<PatternView.Cell> pattern) {
        if (first == null) {
            if (pattern.size() < MIN_CELLS) {
                mMessageText.setText("至少连接" + MIN_CELLS + "个点，请重试");
                mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
                return;
            }
            first = new ArrayList<>(pattern);
            mMessageText.setText("再次绘制图案进行确认");
            mPatternView.clearPattern();
        } else if (first.equals(pattern)) {
            onSetPattern(pattern);
            setResult(RESULT_OK);
            finish();
        } else {
            mMessageText.setText("与上次绘制不一致，请重试");
            mPatternView.setDisplayMode(PatternView.DisplayMode.Wrong);
        }
    }

    protected void onCanceled() {
        setResult(RESULT_CANCELED);
        finish();
    }

    protected void onSetPattern(List<PatternView.Cell> pattern) {
    }
}
