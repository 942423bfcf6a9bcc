/*
 * Footer row for XListView. Its content view's bottom margin is the pull-up distance that
 * XListView grows and animates back to 0. setState picks what is shown: the hint text for normal
 * and ready, the progress bar for loading. hideContent and showContent switch the content height
 * between 0 and wrap-content to turn the footer off and on.
 */
package com.lorvivan.homesignuser.medical.widget.xlistview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvivan.homesignuser.R;

/**
 * 重载的页脚布局，监听加载，空闲和准备
 *
 */
public class XListViewFooter extends LinearLayout {

    /**
     * XListView passes these values; setState handles any other value like STATE_NORMAL.
     */
    public final static int STATE_NORMAL = 0;
    public final static int STATE_READY = 1;
    public final static int STATE_LOADING = 2;

    private Context context;

    private View contentView;
    private View progressBar;
    private TextView hintView;

    /**
     * 构造方法
     *
     * @param context 上下文
     */
    public XListViewFooter(Context context) {
        super(context);
        initView(context);
    }

    /**
     * 构造方法
     *
     * @param context 上下文
     * @param attrs   属性
     */
    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * 设置状态
     *
     * @param state 状态
     */
    public void setState(int state) {
        // Both views are hidden first, so exactly one is visible after the branch below.
        hintView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        hintView.setVisibility(View.INVISIBLE);
        if (state == STATE_READY) {
            hintView.setVisibility(View.VISIBLE);
            // Ready shows the hint view, but with empty text.
            hintView.setText("");
        } else if (state == STATE_LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            // Normal and unknown states show this fixed hint text.
            hintView.setText("查看更多");
        }
    }

    public TextView getFoodView() {
        return hintView;
    }

    /**
     * 设置Layout的底部边缘
     *
     * @param height 高度
     */
    public void setBottomMargin(int height) {
        // A negative height is ignored rather than clamped, so the margin keeps its last value and
        // never drops below 0.
        if (height < 0) {
            return;
        }
        // The cast requires contentView's parent to give it LinearLayout.LayoutParams, or it
        // throws ClassCastException.
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    /**
     * 获取Layout的底部高度
     *
     * @return 高度
     */
    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }

    /**
     * 显示提示视图
     */
    public void showHint() {
        hintView.setVisibility(View.VISIBLE);
        // Unlike setState, which uses INVISIBLE, showHint and showProgress use GONE, so the hidden
        // view's space collapses.
        progressBar.setVisibility(View.GONE);
    }

    /**
     * 显示进度条
     */
    public void showProgress() {
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏内容
     */
    public void hideContent() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        // Height 0 hides the content, but the footer row stays in the list.
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    /**
     * 显示内容
     */
    public void showContent() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    /**
     * 初始化界面
     *
     * @param context 上下文
     */
    private void initView(Context context) {
        this.context = context;
        // Inflated with a null parent, so the root gets no layout params from the XML; they are
        // set just below with match-parent width.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.hsu_sm_xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

}
