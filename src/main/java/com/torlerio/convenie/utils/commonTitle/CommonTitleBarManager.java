/*
 * Builds a configured title bar from an already-inflated root view. A chained Builder collects
 * visibility flags, icon and color resource ids, right-hand text and click listeners, and build()
 * passes them to the private constructor. The constructor copies every setting. Then initViews()
 * looks up the bar's child views by id and applies visibility, padding, drawables, background and
 * text. Only after that does bindClickListeners() attach listeners to those views. The built
 * manager keeps the child view references, so callers can change the right text or its color and
 * reach the icons, right container and middle layout.
 */
package com.torlerio.convenie.utils.commonTitle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.utils.DensityUtils;

/**
 * 用于对CommonTitleBar的最终初始化
 */

public class CommonTitleBarManager {
    private Context context;

    /**
     *  背景颜色
     */
    private int bgColor;
    /**
     *   容器对象
     */
    private View rootView;
    /**
     * 容器对象
     */
    private RelativeLayout titleBar;
    /**
     * 容器对象
     */
    private RelativeLayout middleLayout;

    /**
     *  是否隐藏了左边部分
     */
    private boolean hideLeft;
    /**
     *  是否隐藏了右边部分
     */
    private boolean hideRight;
    /**
     *  是否隐藏了中间部分
     */
    private boolean hideMiddle;
    /**
     *  是否隐藏了取消
     */
    private boolean hideClose;
    /**
     *  是否隐藏了分隔符
     */
    private boolean hideDivider;
    /**
     *  是否隐藏了底部添加的线
     */
    private boolean hideLine;

    /**
     *  中间添加的自定义view对象
     */
    private View customView;

    /**
     *  记录布局中的按钮中点击事件
     */
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener closeClickListener;
    /**
     *  记录布局中的分隔线
     */
    private View divider;
    private View titleLine;
    public String titleText;
    public int titleTextColor;

    /**
     *  左边的icon
     */
    private ImageView leftIcon;
    /**
     *  右边的icon
     */
    private ImageView rightIcon;
    /**
     *  取消的icon
     */
    private ImageView closeIcon;
    /**
     *  右边的icon的container
     */
    private FrameLayout rightContainer;
    /**
     *  右边的文字
     */
    private TextView rightText;

    /**
     *  左边icon的资源id
     */
    private int leftIconRes;
    /**
     *  右边icon的资源id
     */
    private int rightIconRes;

    /**
     * Only reachable through Builder.build(). The two calls at the end must stay in this order,
     * because the view fields that bindClickListeners() uses are null until initViews() has looked
     * them up.
     */
    private CommonTitleBarManager(Builder builder) {
        hideLeft = builder.hideLeft;
        hideMiddle = builder.hideMiddle;
        hideRight = builder.hideRight;
        // closeVisible is copied as-is. When it is true, the Builder default, the close icon is
        // GONE; showClose() or setCloseVisible(false) makes it visible.
        hideClose = builder.closeVisible;
        hideDivider = builder.hideDivider;
        hideLine = builder.hideLine;

        context = builder.context;
        customView = builder.customView;

        leftClickListener = builder.leftClickListener;
        rightClickListener = builder.rightClickListener;
        closeClickListener = builder.closeClickListener;

        rootView = builder.rootView;
        bgColor = builder.bgColor;
        leftIconRes = builder.leftIconRes;
        rightIconRes = builder.rightIconRes;
        titleText = builder.titleText;
        titleTextColor = builder.titleTextColor;
        initViews();
        bindClickListeners();

    }

    /**
     * Null listeners are skipped, so a listener already set on one of these views stays in place.
     * The right listener goes on rightContainer, not on rightIcon.
     */
    private void bindClickListeners() {
        if (leftClickListener != null) {
            leftIcon.setOnClickListener(leftClickListener);
        }
        if (rightClickListener != null) {
            rightContainer.setOnClickListener(rightClickListener);
        }
        if (closeClickListener != null) {
            closeIcon.setOnClickListener(closeClickListener);
        }
    }

    /**
     *  对view的显示 颜色 大小进行设置
     */
    private void initViews() {
        // rootView must contain a view with id rl_common_title_bar that holds every child id
        // looked up below. A missing id yields null, and the first call on it throws
        // NullPointerException.
        titleBar = ((RelativeLayout) rootView.findViewById(R.id.rl_common_title_bar));
        leftIcon = (ImageView) titleBar.findViewById(R.id.iv_title_left);
        closeIcon = (ImageView) titleBar.findViewById(R.id.iv_title_close);
        rightIcon = (ImageView) titleBar.findViewById(R.id.iv_title_right);


        rightContainer = (FrameLayout) titleBar.findViewById(R.id.fl_title_right);

        rightText = (TextView) titleBar.findViewById(R.id.tv_title_right);
        middleLayout = (RelativeLayout) titleBar.findViewById(R.id.rl_title_middle);
        divider = titleBar.findViewById(R.id.splite);
        titleLine = titleBar.findViewById(R.id.title_line);
        // 对titleBar部分进行隐藏和显示
        leftIcon.setVisibility(hideLeft ? View.GONE : View.VISIBLE);
        // With no icon resource and no text, the right side has nothing to show, so it becomes
        // INVISIBLE rather than GONE and still takes its layout space. For example, rightIconRes 0
        // with a null titleText gives INVISIBLE, while hideRight() overrides this and gives GONE.
        if (!hideRight && rightIconRes <= 0 && TextUtils.isEmpty(titleText)) {
            rightContainer.setVisibility(View.INVISIBLE);
        } else {
            rightContainer.setVisibility(hideRight ? View.GONE : View.VISIBLE);
        }

        closeIcon.setVisibility(hideClose ? View.GONE : View.VISIBLE);
        middleLayout.setVisibility(hideMiddle ? View.GONE : View.VISIBLE);

        divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        titleLine.setVisibility(hideLine ? View.GONE : View.VISIBLE);
        // The custom view is added even when hideMiddle has hidden middleLayout, so it exists but
        // is not shown. addView throws IllegalStateException for a view that already has a parent.
        if (customView != null) {
            middleLayout.addView(customView);
        }

        int paddingSize = DensityUtils.dpToPx(context, 4.0F);
        leftIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        closeIcon.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        leftIcon.setImageDrawable(context.getResources().getDrawable(leftIconRes > 0 ? leftIconRes : R.drawable.arrow_gray_back));
        rightIcon.setImageDrawable(context.getResources().getDrawable(rightIconRes > 0 ? rightIconRes : R.drawable.notice_icon));
        // bgColor is passed to getColor as a color resource id, not an ARGB value. A literal such
        // as 0xFFFFFFFF is -1 as an int, fails the > 0 test and gives R.color.theme; 0, the
        // Builder default, also falls back, as do the icon ids above.
        titleBar.setBackgroundColor(context.getResources().getColor((bgColor > 0 ? bgColor : R.color.theme)));

        // Text takes priority over the icon: non-empty text hides rightIcon and shows rightText.
        // An icon resource alone makes rightIcon visible. With neither, both keep the visibility
        // the layout gives them.
        if (!TextUtils.isEmpty(titleText)) {
            rightIcon.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(titleText);
            // 0 means no color was chosen (setTitle(String) passes 0), so the layout's text color
            // stays.
            if (titleTextColor > 0) {
                rightText.setTextColor(context.getResources().getColor(titleTextColor));
            }
        } else if (rightIconRes > 0) {
            rightIcon.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Changes only the text; which of rightIcon and rightText is visible stays as initViews() set
     * it.
     */
    public void setTitle(String titleText) {
        rightText.setText(titleText);
    }

    /**
     * color is a color resource id resolved through the context, not an ARGB value.
     */
    public void setTitleColor(int color) {
        rightText.setTextColor(context.getResources().getColor(color));
    }

    public void setRightTextColor(int color) {
        setTitleColor(color);
    }

    /**
     * The cast is unchecked: T is inferred from widgetType, and a mismatch shows up as
     * ClassCastException where the caller uses the result. null means no custom view was set.
     */
    public <T extends View> T getCustomView(Class<T> widgetType) {
        if (customView == null) {
            return null;
        } else {
            return (T) customView;
        }
    }

    public RelativeLayout getMiddleLayout() {
        return middleLayout;
    }

    public ImageView getCloseIcon() {
        return closeIcon;
    }

    public ImageView getRightIcon() {
        return rightIcon;
    }

    public FrameLayout getRightContainer() {
        return rightContainer;
    }

    public ImageView getLeftIcon() {
        return leftIcon;
    }

    public static final class Builder {
        private boolean hideLeft = false;
        private boolean hideMiddle = false;
        private boolean hideRight = false;
        private boolean hideDivider = false;
        private boolean hideLine = false;

        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        public View.OnClickListener closeClickListener;

        private View rootView;
        private Context context;

        // 为 true 时隐藏取消按钮
        private boolean closeVisible = true;

        private View customView;

        private int bgColor;
        private int leftIconRes;
        private int rightIconRes;

        public String titleText;
        public int titleTextColor;

        /**
         * The context for resources and density comes from rootView, so rootView must not be null.
         */
        public Builder(View rootView) {
            this.rootView = rootView;
            this.context = rootView.getContext();
        }

        public Builder setLeftClickListener(View.OnClickListener leftClickListener) {
            this.leftClickListener = leftClickListener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener rightClickListener) {
            this.rightClickListener = rightClickListener;
            return this;
        }

        public Builder setCloseClickListener(View.OnClickListener closeClickListener) {
            this.closeClickListener = closeClickListener;
            return this;
        }

        public Builder hideLeft() {
            hideLeft = true;
            return this;
        }

        public Builder hideMiddle() {
            hideMiddle = true;
            return this;
        }

        public Builder hideRight() {
            hideRight = true;
            return this;
        }

        public Builder hideDivider() {
            hideDivider = true;
            return this;
        }

        public Builder hideLine() {
            hideLine = true;
            return this;
        }

        public Builder showClose() {
            closeVisible = false;
            return this;
        }

        /**
         * titleTextColor is a color resource id, and 0 keeps the layout's color. setTitle(String)
         * and setRightText(String) both end here and write the same fields, so the last call wins.
         */
        public Builder setTitle(String title, int titleTextColor) {
            this.titleText = title;
            this.titleTextColor = titleTextColor;
            return this;
        }

        public Builder setTitle(String title) {
            return setTitle(title, 0);
        }

        public Builder setRightText(String rightText) {
            return setTitle(rightText);
        }

        public Builder setCloseVisible(boolean closeVisible) {
            this.closeVisible = closeVisible;
            return this;
        }

        public <T extends View> Builder setCustomView(T customView) {
            this.customView = customView;
            return this;
        }

        /**
         * bg, and the icon values in the two setters below, are resource ids; values of 0 or below
         * select the defaults in initViews().
         */
        public Builder setBgColor(int bg) {
            this.bgColor = bg;
            return this;
        }

        public Builder setLeftIcon(int leftIcon) {
            this.leftIconRes = leftIcon;
            return this;
        }

        public Builder setRightIcon(int rightIcon) {
            this.rightIconRes = rightIcon;
            return this;
        }


        /**
         * Each call creates a new manager that re-applies the settings to the same views and adds
         * customView to middleLayout again.
         */
        public CommonTitleBarManager build() {
            return new CommonTitleBarManager(this);
        }
    }

    public enum ViewType {
        LEFT, RIGHT, CANCEL, MIDDLER
    }
}
