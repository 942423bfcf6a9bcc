/*
 * Fills a page with one of several displays, chosen by the State field: nothing, a loading
 * animation, or an error picture with a message and an action button. Each constructor reads an
 * initial state from XML, subscribes the view to the default EventBus and builds four children in
 * code. updateView then maps the state, plus a network state it checks on each call, onto
 * visibility, texts and images. setState, setMessage and setText store a value and call
 * updateView, and a few EventBus message codes also trigger a redraw. A button click acts first on
 * networkState and then on state. It either hides the view, opens system settings or calls
 * RefreshClickListener. release unregisters from EventBus and drops the view fields.
 */
package com.torlerio.convenie.weight.layout;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.utils.LogUtil2;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.dialog.AVLoadingIndicatorView;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.network.LibraryInitializer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 自定义页面异常通用界面
 */

public class PageStateView extends RelativeLayout {
    /**
     * The order of the constants matches the XML integers 0 to 8 that initAttributes reads.
     */
    public enum State {
        /**
         * 正常
         */
        STATE_NORMAL,
        /**
         * 消息错误
         */
        STATE_MESSAGE_WRONG,

        /**
         * 没有数据
         */
        STATE_NO_DATA,
        /**
         * 404没有找到页面
         */
        STATE_NO_FIND_PAGE,

        /**
         * 消息丢失
         */
        STATE_NO_MESSAGE,

        /**
         * 超时/断网
         */
        STATE_TIME_OUT,
        /**
         * 系统繁忙
         */
        STATE_SYSTEM_BUSY,
        /**
         * 敬请期待
         */
        STATE_EXPECT,
        /**
         * 加载中
         */
        STATE_LOADING;
    }

    /**
     * 根据网络情况自动变更的状态
     */
    private enum AutoCheckState {
        /**
         * 正常状态
         */
        STATE_NORMAL,

        /**
         * 没有登录
         */
        STATE_NO_LOGIN,
        /**
         * 没有网络
         */
        STATE_NO_NETWORK;
    }

    /**
     * The context passed to the constructor, used to read styled attributes.
     */
    Context context;
    /**
     * 状态图片
     */
    ImageView stateImage;
    /**
     * 重新加载按钮
     */
    Button solveButton;
    /**
     * 消息
     */
    TextView messageView;
    /**
     * 当前状态
     */
    State state = State.STATE_NORMAL;
    /**
     * 加载数据对话框
     */
    AVLoadingIndicatorView loadingView;
    /**
     * 回调
     */
    RefreshClickListener refreshClickListener;
    /**
     * 当前消息
     */
    String message;
    /**
     * 当前的文字消息
     */
    String text;
    /**
     * 默认按钮的文字
     */
    String defaultButtonText = "刷新试试";
    /**
     * 根据网络自动切换的状态
     */
    private AutoCheckState networkState = AutoCheckState.STATE_NORMAL;

    /**
     * Without attributes the state stays STATE_NORMAL, so the view starts hidden.
     */
    public PageStateView(Context context) {
        super(context);
        this.context = context;
        initAttributes(null);
    }

    public PageStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initAttributes(attrs);
    }

    public PageStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttributes(attrs);
    }

    /**
     * 解析属性
     */
    public void initAttributes(AttributeSet attrs) {
        // Values outside 0 to 8 match no case and leave state at STATE_NORMAL.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs,
                    R.styleable.PageStateView,
                    0, 0);
            // Reads the styleable attribute at index 0, defaulting to 0, which maps to
            // STATE_NORMAL.
            int stateNum = a.getInt(0, 0);
            switch (stateNum) {
                case 0:
                    state = State.STATE_NORMAL;
                    break;
                case 1:
                    state = State.STATE_MESSAGE_WRONG;
                    break;
                case 2:
                    state = State.STATE_NO_DATA;
                    break;
                case 3:
                    state = State.STATE_NO_FIND_PAGE;
                    break;
                case 4:
                    state = State.STATE_NO_MESSAGE;
                    break;
                case 5:
                    state = State.STATE_TIME_OUT;
                    break;
                case 6:
                    state = State.STATE_SYSTEM_BUSY;
                    break;
                case 7:
                    state = State.STATE_EXPECT;
                    break;
                case 8:
                    state = State.STATE_LOADING;
                    break;
            }
        }
        //订阅
        EventBus.getDefault().register(this);
        // Runs after the state is parsed, because initViews ends with updateView, which applies
        // that state. The EventBus registration just above lasts until release.
        initViews();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        LogUtil2.d("PageStateView", "onWindowFocusChanged hasWindowFocus:" + hasWindowFocus);
    }

    /**
     * 配置
     */
    private void initViews() {
        // White by default; updateView also resets it, because STATE_LOADING switches to
        // transparent.
        setBackgroundColor(getResources().getColor(R.color.white));
        //message
        messageView = new TextView(getContext());
        // The id lets the button and the image position themselves BELOW and ABOVE this centered
        // text.
        messageView.setId(R.id.page_state_view_message);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        messageParams.addRule(CENTER_IN_PARENT);
        messageView.setLayoutParams(messageParams);
        messageView.setTextColor(getResources().getColor(R.color.text_color_message));
        messageView.setTextSize(15);
        addView(messageView);

        //loading
        loadingView = new AVLoadingIndicatorView(getContext());
        loadingView.setBackgroundResource(R.drawable.ic_color_dialog_bg);
        RelativeLayout.LayoutParams loadingParams = new RelativeLayout.LayoutParams(DensityUtils.dpToPx(100), DensityUtils.dpToPx(100));
        loadingParams.addRule(CENTER_IN_PARENT);
        loadingParams.bottomMargin = DensityUtils.dpToPx(50);
        int padding = DensityUtils.dpToPx(30);
        loadingView.setPadding(padding, padding, padding, padding);
        loadingView.setLayoutParams(loadingParams);
        addView(loadingView);

        //button
        solveButton = new Button(getContext(), null, R.attr.borderlessButtonStyle);
        solveButton.setBackgroundResource(R.drawable.submit_btn_bg_20);
        solveButton.setId(R.id.page_state_view_btn);
        solveButton.setTextColor(getResources().getColor(R.color.white));
        solveButton.setTextSize(13);
        RelativeLayout.LayoutParams solveParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dpToPx(40));
        solveParams.addRule(CENTER_HORIZONTAL);
        solveParams.addRule(BELOW, R.id.page_state_view_message);
        solveParams.topMargin = DensityUtils.dpToPx(20);
        solveButton.setLayoutParams(solveParams);
        addView(solveButton);

        //stateImage
        stateImage = new ImageView(getContext());
        // Starts as wrap_content; updateImageSize replaces the width and height on every measure.
        RelativeLayout.LayoutParams stateParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        stateParams.addRule(CENTER_HORIZONTAL);
        stateParams.addRule(ABOVE, R.id.page_state_view_message);
        stateImage.setId(R.id.page_state_view_image);
        stateImage.setLayoutParams(stateParams);
        addView(stateImage);

        //点击事件
        solveButton.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // First pass, on networkState. With network, a STATE_MESSAGE_WRONG view hides
                // itself. Without network, the system settings screen opens; the cast requires the
                // view's context to be an Activity.
                switch (networkState) {
                    case STATE_NORMAL:
                        if (state == State.STATE_MESSAGE_WRONG) {
                            setVisibility(GONE);
                        }
                        //当有网时，点击显示重新加载的。
                        break;
                    case STATE_NO_NETWORK:
                        //无网络
                        Intent goSetting = new Intent();
                        // ACTION_SETTINGS opens the device's main settings screen, not a specific
                        // network panel.
                        goSetting.setAction(Settings.ACTION_SETTINGS);
                        ActivityNavigator.startActivity((Activity) PageStateView.this.getContext(), goSetting);
                        break;
                }

                // Second pass, on state. STATE_NORMAL hides the view, the six error states call
                // refreshClickListener when one is set, and STATE_EXPECT and STATE_LOADING do
                // nothing. For STATE_MESSAGE_WRONG with network, both passes act, so the view
                // hides and the refresh callback runs.
                switch (state) {
                    case STATE_NORMAL:
                        setVisibility(GONE);
                        break;
                    case STATE_MESSAGE_WRONG:
                        if (refreshClickListener != null) {
                            refreshClickListener.onRefreshClick();
                        }
                        break;
                    case STATE_NO_DATA:
                        if (refreshClickListener != null) {
                            refreshClickListener.onRefreshClick();
                        }
                        break;
                    case STATE_NO_FIND_PAGE:
                        if (refreshClickListener != null) {
                            refreshClickListener.onRefreshClick();
                        }
                        break;
                    case STATE_NO_MESSAGE:
                        if (refreshClickListener != null) {
                            refreshClickListener.onRefreshClick();
                        }
                        break;
                    case STATE_TIME_OUT:
                        if (refreshClickListener != null) {
                            refreshClickListener.onRefreshClick();
                        }
                        break;
                    case STATE_SYSTEM_BUSY:
                        if (refreshClickListener != null) {
                            refreshClickListener.onRefreshClick();
                        }
                        break;
                }
            }
        });

        // Applies the state parsed from XML to the newly built children.
        updateView();
    }

    /**
     * 消息的接受
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageCodes events) {
        // Only codes 101, 102 and 501 redraw, and all three do the same thing; other codes are
        // ignored. ThreadMode.MAIN delivers the event on the main thread, so the view updates run
        // there.
        switch (events.code) {
            case 101:
                updateView();
                break;
            case 102:
                updateView();
                break;
            case 501:
                updateView();
                break;
        }
    }

    /**
     * 根据当前状态更新界面
     */
    private void updateView() {
        // Restores white first, because STATE_LOADING sets a transparent background that a later
        // state must not keep.
        setBackgroundColor(getResources().getColor(R.color.white));
        // A null state, which only setState(null) can store, skips the state switch and leaves the
        // children as they were.
        if (state != null) {
            switch (state) {
                case STATE_NORMAL:
                    setVisibility(GONE);
                    break;
                case STATE_MESSAGE_WRONG://消息错误:
                    // Every error case follows this pattern. A non-empty stored message or button
                    // text wins; otherwise a fixed default is used. The button and picture are
                    // shown, the loading view is hidden and the whole view is made visible.
                    if (!StringUtils2.isEmpty(message)) {
                        messageView.setText(message);
                    } else {
                        messageView.setText("获取信息异常");
                    }
                    if (!StringUtils2.isEmpty(text)) {
                        solveButton.setText(text);
                    } else {
                        solveButton.setText(defaultButtonText);
                    }
                    solveButton.setVisibility(VISIBLE);
                    stateImage.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stateImage.setImageResource(R.drawable.state_message_wrong);
                    setVisibility(VISIBLE);
                    break;
                case STATE_NO_DATA://没有数据
                    if (!StringUtils2.isEmpty(message)) {
                        messageView.setText(message);
                    } else {
                        messageView.setText("暂无数据");
                    }
                    if (!StringUtils2.isEmpty(text)) {
                        solveButton.setText(text);
                    } else {
                        solveButton.setText(defaultButtonText);
                    }
                    solveButton.setVisibility(VISIBLE);
                    stateImage.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stateImage.setImageResource(R.drawable.state_no_data);
                    setVisibility(VISIBLE);
                    break;
                case STATE_NO_FIND_PAGE://404没有找到页面
                    if (!StringUtils2.isEmpty(message)) {
                        messageView.setText(message);
                    } else {
                        messageView.setText("404未找到页面");
                    }
                    if (!StringUtils2.isEmpty(text)) {
                        solveButton.setText(text);
                    } else {
                        solveButton.setText(defaultButtonText);
                    }
                    solveButton.setVisibility(VISIBLE);
                    stateImage.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stateImage.setImageResource(R.drawable.state_no_find_page);
                    setVisibility(VISIBLE);
                    break;
                case STATE_NO_MESSAGE://消息丢失
                    if (!StringUtils2.isEmpty(message)) {
                        messageView.setText(message);
                    } else {
                        messageView.setText("没有找到信息");
                    }
                    if (!StringUtils2.isEmpty(text)) {
                        solveButton.setText(text);
                    } else {
                        solveButton.setText(defaultButtonText);
                    }
                    solveButton.setVisibility(VISIBLE);
                    stateImage.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stateImage.setImageResource(R.drawable.state_no_message);
                    setVisibility(VISIBLE);
                    break;
                case STATE_TIME_OUT://超时/断网
                    if (!StringUtils2.isEmpty(message)) {
                        messageView.setText(message);
                    } else {
                        messageView.setText("请求超时");
                    }
                    if (!StringUtils2.isEmpty(text)) {
                        solveButton.setText(text);
                    } else {
                        solveButton.setText(defaultButtonText);
                    }
                    solveButton.setVisibility(VISIBLE);
                    stateImage.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stateImage.setImageResource(R.drawable.state_time_out);
                    setVisibility(VISIBLE);
                    break;
                case STATE_SYSTEM_BUSY://服务器繁忙
                    if (!StringUtils2.isEmpty(message)) {
                        messageView.setText(message);
                    } else {
                        messageView.setText("系统繁忙");
                    }
                    if (!StringUtils2.isEmpty(text)) {
                        solveButton.setText(text);
                    } else {
                        solveButton.setText(defaultButtonText);
                    }
                    solveButton.setVisibility(VISIBLE);
                    stateImage.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    stateImage.setImageResource(R.drawable.state_system_busy);
                    setVisibility(VISIBLE);
                    break;
                case STATE_EXPECT://敬请期待
                    if (!StringUtils2.isEmpty(message)) {
                        messageView.setText(message);
                    } else {
                        messageView.setText("敬请期待");
                    }
                    // INVISIBLE keeps the button's space below the message but leaves nothing to
                    // tap.
                    solveButton.setVisibility(INVISIBLE);
                    stateImage.setVisibility(VISIBLE);
                    loadingView.setVisibility(GONE);
                    // Reuses the message-wrong picture.
                    stateImage.setImageResource(R.drawable.state_message_wrong);
                    setVisibility(VISIBLE);
                    break;
                case STATE_LOADING://加载中
                    // The message text is not touched here, so messageView keeps its last text
                    // alongside the loading view.
                    solveButton.setVisibility(GONE);
                    stateImage.setVisibility(GONE);
                    loadingView.setVisibility(VISIBLE);
                    setVisibility(VISIBLE);
                    setBackgroundColor(getResources().getColor(R.color.transparent));
                    break;

            }
        }

        //无网的话，展示但网情况
        //判断网络状态
        if (!LibraryInitializer.getInstance().isNetworkAvailable()) {
            networkState = AutoCheckState.STATE_NO_NETWORK;
        } else {
            networkState = AutoCheckState.STATE_NORMAL;
        }
        networkState = AutoCheckState.STATE_NORMAL;
        switch (networkState) {
            // With network, only STATE_NORMAL needs handling here, and it hides the view again.
            case STATE_NORMAL:
                //有网在展示层
                if (state == State.STATE_NORMAL) {
                    setVisibility(GONE);
                }
                break;
            // Runs after the state switch, so its picture, message and button text replace
            // whatever that switch set, for any state; a non-empty stored message still wins over
            // the default.
            case STATE_NO_NETWORK:
                //无网时
                stateImage.setImageResource(R.drawable.state_no_network);
                if (!StringUtils2.isEmpty(message)) {

                    messageView.setText(message);
                } else {
                    messageView.setText("当前没有网络连接");
                }
                solveButton.setVisibility(VISIBLE);
                solveButton.setText("点击连接网络");
                loadingView.setVisibility(GONE);
                stateImage.setVisibility(VISIBLE);
                setVisibility(VISIBLE);
                break;
            case STATE_NO_LOGIN:
                //没有登录
                if (!StringUtils2.isEmpty(message)) {
                    messageView.setText(message);
                } else {
                    messageView.setText("登录后查看");
                }
                solveButton.setText("点击登录");
                solveButton.setVisibility(VISIBLE);
                loadingView.setVisibility(GONE);
                stateImage.setVisibility(VISIBLE);
                stateImage.setImageResource(R.drawable.state_no_login);
                setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * 设置当前状态
     */
    public void setState(State state) {
        // Skips the update, and does not store the state, until initViews has added children.
        if (getChildCount() > 0) {
            this.state = state;
            updateView();
        }
    }

    /**
     * 释放视图引用并取消订阅
     */
    public void release() {
        // After this, updateView would use null views, so setState, setText and setMessage must
        // not be called on a released view. Unregistering also stops the default bus from holding
        // a reference to this view.
        messageView = null;
        solveButton = null;
        stateImage = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * 主要用于按钮点击，重新加载
     */
    public void setOnPageStateClick(RefreshClickListener refreshClickListener) {
        this.refreshClickListener = refreshClickListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Sets the image size from this view's measured width after the parent measure;
        // setLayoutParams requests a new layout, so the size applies on the following pass.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        updateImageSize();
    }

    /**
     * 更新图片大小
     */
    private void updateImageSize() {
        // Example: a measured width of 1000 px gives an 800 × 400 px image.
        double stateImageWidth = getMeasuredWidth() * 0.8;
        double stateImageHeight = stateImageWidth * 0.5;
        RelativeLayout.LayoutParams params = (LayoutParams) stateImage.getLayoutParams();
        params.width = (int) stateImageWidth;
        params.height = (int) stateImageHeight;
        stateImage.setLayoutParams(params);
    }

    /**
     * 设置按钮文字
     */
    public void setText(String text) {
        // A null text is ignored and the previous button text is kept, yet the view is still
        // redrawn.
        if (text != null) {
            this.text = text;
        }
        updateView();
    }

    /**
     * 设置消息文字
     */
    public void setMessage(String message) {
        // Null is stored as an empty string, and updateView is called in both cases.
        if (message != null) {
            this.message = message;
        } else {
            this.message = "";
        }
        updateView();

    }

    /**
     * Gives callers direct access to the action button; updateView still overwrites its text and
     * visibility on the next update.
     */
    public Button getSolveBtn() {
        return solveButton;
    }

    /**
     * 回调
     */
    public interface RefreshClickListener {
        /**
         * 刷新点击
         */
        void onRefreshClick();
    }

}
