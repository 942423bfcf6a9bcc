/*
 * Wires up a title bar that already exists inside a given view hierarchy. The nested Builder
 * collects flags, resource ids, listeners and an optional custom view, and build() hands them to
 * the private constructor, which copies them, looks up the bar's child views by id and then binds
 * click listeners. Resource id fields use 0 to mean not set and then fall back to built-in
 * drawables and the theme color. A click on the left icon goes through onClick, which calls the
 * supplied listener or else finishes the hosting Activity. When the root view detaches from its
 * window, release clears the stored listeners and unregisters the attach listener.
 */
package com.lorvivan.ehui.ui.common;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvivan.ehui.base_ui.R;

public class TitleBar implements View.OnAttachStateChangeListener, View.OnClickListener {
    private View rootView;
    private RelativeLayout titleBarLayout;
    private ImageView leftImage;
    private FrameLayout rightContainer;
    private ImageView rightImage;
    private ImageView closeImage;
    private TextView rightText;
    private RelativeLayout middleLayout;
    private View divider;

    private View customView;

    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;
    private View.OnClickListener closeClickListener;
    private boolean hideLeftIcon;
    private boolean hideMiddle;
    private boolean hideClose;
    private boolean hideDivider;

    /**
     * The views are filled from these only during construction, so assigning these public fields
     * later does not update the bar; setTitle and setTitleColor change the view instead.
     */
    public String title;
    public int titleColor;
    private int backgroundRes;
    private int leftIconRes;
    private int rightIconRes;
    private Context context;
    private View titleLine;
    private boolean hideTitleLine;

    private TitleBar(Builder builder) {
        this.hideLeftIcon = builder.hideLeft;
        this.hideMiddle = builder.hideMiddle;
        // The close icon is shown only when setCloseVisible(true) was called and hideCloseIcon()
        // was not, so by default it is hidden.
        this.hideClose = builder.hideClose || !builder.showClose;
        this.hideDivider = builder.hideDivider;
        this.hideTitleLine = builder.hideTitleLine;

        this.context = builder.context;
        this.customView = builder.customView;

        this.leftClickListener = builder.leftClickListener;
        this.rightClickListener = builder.rightClickListener;
        this.closeClickListener = builder.closeClickListener;

        this.rootView = builder.rootView;
        this.backgroundRes = builder.backgroundRes;
        this.leftIconRes = builder.leftIconRes;
        this.rightIconRes = builder.rightIconRes;


        this.title = builder.title;
        this.titleColor = builder.titleColor;

        // initViews must run first, because bindListeners sets listeners on the views it looks up.
        initViews();
        bindListeners();
    }


    private void bindListeners() {
        // The left icon always routes through this class's onClick so that a missing listener can
        // fall back to finishing the Activity; the right and close listeners are set directly on
        // their views, and only when given.
        leftImage.setOnClickListener(this);
        if (rightClickListener != null)
            rightContainer.setOnClickListener(rightClickListener);
        if (closeClickListener != null)
            closeImage.setOnClickListener(closeClickListener);

        // Registering for attach-state changes lets the root view's detach trigger release.
        if (rootView != null)
            rootView.addOnAttachStateChangeListener(this);

    }

    private void initViews() {
        // Every id looked up here must exist under rootView; a missing bar or child gives null,
        // and the visibility calls below then throw NullPointerException.
        titleBarLayout = (RelativeLayout) rootView.findViewById(R.id.rl_common_title_bar);
        leftImage = titleBarLayout.findViewById(R.id.iv_title_left);
        closeImage = titleBarLayout.findViewById(R.id.iv_title_close);
        rightImage = titleBarLayout.findViewById(R.id.iv_title_right);
        rightContainer = titleBarLayout.findViewById(R.id.fl_title_right);
        rightText = titleBarLayout.findViewById(R.id.tv_title_right);
        middleLayout = titleBarLayout.findViewById(R.id.rl_title_middle);

        divider = titleBarLayout.findViewById(R.id.splite);

        titleLine = titleBarLayout.findViewById(R.id.title_line);

        leftImage.setVisibility(hideLeftIcon ? View.GONE : View.VISIBLE);

        // The right area stays in the layout (invisible) when it has nothing to show
        if (this.rightIconRes > 0 || !TextUtils.isEmpty(title)) {
            rightContainer.setVisibility(View.VISIBLE);
        } else rightContainer.setVisibility(View.INVISIBLE);

        closeImage.setVisibility(hideClose ? View.GONE : View.VISIBLE);
        middleLayout.setVisibility(hideMiddle ? View.GONE : View.VISIBLE);

        divider.setVisibility(hideDivider ? View.GONE : View.VISIBLE);
        titleLine.setVisibility(hideTitleLine ? View.GONE : View.VISIBLE);

        // The custom view is added to the middle area during build, so it must not already have a
        // parent, or addView throws IllegalStateException.
        if (customView != null)
            middleLayout.addView(customView);


        // An id of 0 means not set and selects the default: for example, leftIconRes 0 shows the
        // white left arrow, and backgroundRes 0 resolves R.color.theme through getColor, since it
        // is a color resource id, not a packed color.
        leftImage.setImageDrawable(context.getResources().getDrawable(leftIconRes > 0 ? leftIconRes : R.drawable.fast_droid_arrow_white_left));
        rightImage.setImageDrawable(context.getResources().getDrawable(rightIconRes > 0 ? rightIconRes : R.drawable.fast_droid_search));

        titleBarLayout.setBackgroundColor(context.getResources().getColor(backgroundRes > 0 ? backgroundRes : R.color.theme));


        // A non-empty title puts the text in the right-hand text view and hides the right icon;
        // with no title, the right icon is made visible only when rightIconRes was set.
        if (!TextUtils.isEmpty(title)) {
            rightImage.setVisibility(View.GONE);
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(title);
            // titleColor is a color resource id; 0, as passed by Builder.setTitle(String), keeps
            // the layout's own text color.
            if (titleColor > 0)
                rightText.setTextColor(context.getResources().getColor(titleColor));
        } else if (this.rightIconRes > 0) rightImage.setVisibility(View.VISIBLE);
    }

    /**
     * Only changes the text; which of rightText and rightImage is visible stays as initViews
     * decided from the title given at build time.
     */
    public void setTitle(String title) {
        rightText.setText(title);
    }

    /**
     * color is a color resource id, resolved through the Context's resources.
     */
    public void setTitleColor(int color) {
        rightText.setTextColor(context.getResources().getColor(color));
    }

    /**
     * clazz only fixes the return type; the cast is unchecked, so asking for the wrong class fails
     * with ClassCastException where the caller uses the result.
     */
    public <T extends View> T getCustomView(Class<T> clazz) {
        return customView == null ? null : (T) customView;
    }

    public RelativeLayout getMiddleLayout() {
        return middleLayout;
    }

    public ImageView getCloseImage() {
        return closeImage;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public FrameLayout getRightContainer() {
        return rightContainer;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    @Override
    public void onViewAttachedToWindow(View v) {

    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        // release also unregisters this callback, so a later reattach of the same root view is not
        // observed.
        release();
    }

    /**
     * After this a left click finds no listener and falls back to finishing the Activity; the
     * right and close listeners remain set on their views.
     */
    public void release() {
        closeClickListener = null;
        leftClickListener = null;
        rightClickListener = null;

        if (rootView != null)
            this.rootView.removeOnAttachStateChangeListener(this);
    }


    @Override
    public void onClick(View v) {
        // The id check keeps clicks from any other view from reaching the finish fallback.
        if (v.getId() == R.id.iv_title_left) {
            if (leftClickListener != null)
                leftClickListener.onClick(v);
            else {
                // With no listener the left icon acts as back, but only when the Context is an
                // Activity; for other Contexts the click does nothing.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        }
    }

    public void setBackgroundColor(int color) {
        // Values of 0 or below are ignored and leave the current background; otherwise color is a
        // color resource id.
        if (color > 0)
            titleBarLayout.setBackgroundColor(context.getResources().getColor(color));
    }

    public void hideTitleBar() {
        // GONE, unlike INVISIBLE, removes the bar from layout so it takes no space.
        this.titleBarLayout.setVisibility(View.GONE);
    }

    public static final class Builder{
        private View.OnClickListener leftClickListener;
        private View.OnClickListener rightClickListener;
        public View.OnClickListener closeClickListener;
        private boolean hideLeft = false;
        private boolean hideMiddle = false;
        private boolean hideClose = false;
        private boolean showClose = false;
        private boolean hideDivider = false;
        private boolean hideTitleLine = false;
        public String title;
        public int titleColor;

        private View rootView;
        private View customView;
        private int backgroundRes;
        private int leftIconRes;
        private int rightIconRes;
        private Context context;

        /**
         * The view must be non-null and contain the title bar layout; its Context supplies
         * resources and is the Activity finished on a left click.
         */
        public Builder(View view) {
            this.rootView = view;
            context = view.getContext();
        }

        public Builder setLeftClickListener(View.OnClickListener listener) {
            this.leftClickListener = listener;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener listener) {
            this.rightClickListener = listener;
            return this;
        }

        public Builder setCloseClickListener(View.OnClickListener listener) {
            this.closeClickListener = listener;
            return this;
        }

        public Builder hideLeftIcon() {
            this.hideLeft = true;
            return this;
        }

        public Builder hideMiddleLayout() {
            this.hideMiddle = true;
            return this;
        }

        public Builder hideCloseIcon() {
            this.hideClose = true;
            return this;
        }

        public Builder setTitle(String title, int color) {
            this.title = title;
            this.titleColor = color;
            return this;
        }

        public Builder setTitle(String title) {
            return setTitle(title, 0);
        }

        /**
         * Close defaults to hidden; true shows it unless hideCloseIcon() is also called.
         */
        public Builder setCloseVisible(boolean visible) {
            this.showClose = visible;
            return this;
        }

        public Builder hideDivider() {
            this.hideDivider = true;
            return this;
        }

        public Builder hideTitleLine() {
            this.hideTitleLine = true;
            return this;
        }


        public <T extends View> Builder setCustomView(T customView) {
            this.customView = customView;
            return this;
        }

        public Builder setBackgroundRes(int backgroundRes) {
            this.backgroundRes = backgroundRes;
            return this;
        }

        public Builder setLeftIconRes(int leftIconRes) {
            this.leftIconRes = leftIconRes;
            return this;
        }

        public Builder setRightIconRes(int rightIconRes) {
            this.rightIconRes = rightIconRes;
            return this;
        }

        public TitleBar build() {
            return new TitleBar(this);
        }
    }
}
