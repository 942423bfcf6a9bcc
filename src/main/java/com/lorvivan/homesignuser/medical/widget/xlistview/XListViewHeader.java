/*
 * Pull-to-refresh header for XListView. Its visible height is the height of an inner content
 * layout that starts at 0 and is resized as the user pulls. setState moves an arrow, a progress
 * bar and hint text through the normal, ready and refreshing states. The arrow turns through 180
 * degrees whenever the state changes between normal and ready. Bottom gravity anchors the content
 * to the lower edge, so it is revealed from the bottom as the height grows.
 */
package com.lorvivan.homesignuser.medical.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;

/**
 * XListViewHeader，用于下拉刷新的头布局
 */
public class XListViewHeader extends LinearLayout {

    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_REFRESHING = 2;

    private Animation rotateUp;
    private Animation rotateDown;

    /**
     * Duration in milliseconds of each arrow rotation.
     */
    private final int ROTATE_DURATION = 180;

    private ImageView arrowImage;
    private ProgressBar progressBar;
    private TextView hintText;
    /**
     * Starts at STATE_NORMAL, so a first call to setState(STATE_NORMAL) returns at once.
     */
    private int state = STATE_NORMAL;

    private LinearLayout contentLayout;

    public XListViewHeader(Context context) {
        super(context);
        initView(context);
    }

    public XListViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 初始化界面
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        // 初始情况，设置下拉刷新view高度为0
        LinearLayout.LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        contentLayout = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hsu_sm_xlistview_header, null);
        // Added with height 0, so the header stays collapsed until it is pulled.
        addView(contentLayout, lp);
        setGravity(Gravity.BOTTOM);

        // These lookups work from this view because contentLayout has just been added as a child.
        arrowImage = (ImageView) findViewById(R.id.xlistview_header_arrow);
        hintText = (TextView) findViewById(R.id.xlistview_header_hint_textview);
        progressBar = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);

        // Rotates about the image centre. fillAfter keeps the end angle, so the arrow stays
        // flipped while in the ready state.
        rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateUp.setDuration(ROTATE_DURATION);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateDown.setDuration(ROTATE_DURATION);
        rotateDown.setFillAfter(true);
    }

    public void setState(int state) {
        // XListView calls setState on every move event, so returning on the same state keeps the
        // arrow animation from restarting each time.
        if (state == this.state) {
            return;
        }

        // Refreshing hides the arrow and shows progress; every other state does the reverse.
        if (state == STATE_REFRESHING) {
            arrowImage.clearAnimation();
            arrowImage.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            arrowImage.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
        }

        switch (state) {
        case STATE_NORMAL:
            // Only a change from ready to normal rotates the arrow back. Coming from refreshing,
            // clearAnimation drops any kept rotation.
            if (this.state == STATE_READY) {
                arrowImage.startAnimation(rotateDown);
            }
            if (this.state == STATE_REFRESHING) {
                arrowImage.clearAnimation();
            }
            hintText.setText("下拉刷新");
            break;
        case STATE_READY:
            if (this.state != STATE_READY) {
                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUp);
                hintText.setText("松开刷新数据");
            }
            break;
        case STATE_REFRESHING:
            // The refreshing text comes from a string resource, unlike the literal texts of the
            // other states.
            hintText.setText(getResources().getString(R.string.hsu_loading));
            break;
        default:
        }

        this.state = state;
    }

    /**
     * 设置header布局的可见高度
     *
     * @param height 高度
     */
    public void setVisiableHeight(int height) {
        // Negative heights clamp to 0, unlike the footer, which ignores them. A fast upward drag
        // therefore collapses the header fully.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
        lp.height = height;
        contentLayout.setLayoutParams(lp);
    }

    /**
     * 获取header可见的高度
     *
     * @return height 高度
     */
    public int getVisiableHeight() {
        LayoutParams lp = (LayoutParams) contentLayout.getLayoutParams();
        // Returns the layout-param height rather than the measured height. Since setVisiableHeight
        // clamps, it is never negative.
        return lp.height;
    }

}
