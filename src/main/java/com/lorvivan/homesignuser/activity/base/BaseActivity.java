/*
 * Abstract base for the app's screens. onCreate refuses to run before HsuSdk is initialised, then
 * inflates the subclass layout, binds views, and registers with EventBus and AppManager. It then
 * calls initData, initViews and initListeners in that order. A shared loading dialog is built and
 * dismissed on the UI thread, and when finishOnDismiss is set, its dismissal posts an event and
 * finishes the screen. EventBus deliveries of BaseRsp and DataEvent arrive on the main thread and
 * go to overridable hooks. onResume and onDestroy keep AppManager's current activity pointing at
 * the foreground screen, and onDestroy undoes the registrations made in onCreate.
 */
package com.lorvivan.homesignuser.activity.base;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.jaeger.library.StatusBarUtil;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.entrance.HsuSdk;
import com.lorvivan.homesignuser.entrance.AppManager;
import com.lorvivan.homesignuser.util.HsuUtils;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.EventBusUtil;
import com.fenbetor.library.util.PermissionUtil;
import com.fenbetor.library.util.PermissionsManager;
import com.fenbetor.library.util.ToastUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends FragmentActivity {
    protected int titleBarHeight;
    /**
     * Set in onPause and cleared in onResume; subclasses check it to ignore bus events while the
     * screen is in the background.
     */
    protected boolean isPaused = false;
    /**
     * Single shared progress dialog; while it is showing, further showLoadingDialog calls do not
     * build a second one.
     */
    private MaterialDialog loadingDialog;
    protected boolean hasTitleBar;
    protected int contentPadding;
    /**
     * Read inside the dialog's dismiss listener, so changing it affects a dialog that is already
     * showing.
     */
    protected boolean finishOnDismiss; // dialog消失后结束界面
    /**
     * Only read in applyStatusBarColor, so turning it off after onCreate does not undo a colour
     * already applied.
     */
    protected boolean useStatusBarColor = true;


    /**
     * Forwards every permission result to both permission helpers after the framework handles it,
     * so requests made through either helper get their callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionUtil.notifyPermissionsChange(this, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fails with IllegalArgumentException before any layout inflation or registration happens
        // when the SDK was not initialised.
        if(!HsuSdk.isInit()){
            throw new IllegalArgumentException("请先调用HsuSdk.init(context)");
        }
        // 透明或浮动的界面在Android 8.0上不能固定方向
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // The manifest orientation is reset to unspecified only when the theme resolves as
            // translucent or floating; opaque screens keep their fixed orientation.
            if (isActivityTranslucent()) {
                clearFixedOrientation();
            }
        }
        // ButterKnife.bind needs the inflated layout, and the init hooks below rely on the bound
        // fields, so this order must stay.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Paired with unregister in onDestroy; this class declares @Subscribe methods, so every
        // subclass has subscribers to register.
        EventBus.getDefault().register(this);
        AppManager.getInstance().addActivity(this);
        if (!HsuUtils.alwaysFalse(this)) {
            applyStatusBarColor();
        }
        // The hooks run last, after binding and registration, so subclasses can use bound views
        // and receive bus replies to requests they post here.
        initData();
        initViews();
        initListeners();
    }

    /**
     * Uses reflection to reach Activity's private mActivityInfo and sets its screenOrientation to
     * unspecified. If the field cannot be reached, it prints the stack trace and returns false;
     * onCreate ignores the result.
     */
    private boolean clearFixedOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            o.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Uses reflection to read the internal Window styleable and obtain the theme's attributes for
     * it, then calls the hidden ActivityInfo.isTranslucentOrFloating. Any reflection failure is
     * printed and reported as not translucent.
     */
    private boolean isActivityTranslucent() {
        boolean translucent = false;
        try {
            Field field = Class.forName("com.android.internal.R$styleable").getField("Window");
            TypedArray o = obtainStyledAttributes((int[]) field.get(null));
            Method method = ActivityInfo.class.getMethod("isTranslucentOrFloating", new Class[]{TypedArray.class});
            method.setAccessible(true);
            translucent = (boolean) method.invoke(null, o);
            method.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return translucent;
    }

    /**
     * Sets or clears only the translucent-status bit, leaving every other window flag as it was.
     */
    protected void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    public void applyStatusBarColor() {
        if (useStatusBarColor) {
            setStatusBarColor(R.color.hsu_bg_app);
        }
    }

    public void setStatusBarColor(int colorId) {
        // Resolves the colour resource and passes a status-bar alpha of 0 to StatusBarUtil.
        StatusBarUtil.setColor(this, getResources().getColor(colorId), 0);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the extras of the newest launch
        // rather than the first.
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPaused = false;
        // Marks this screen as AppManager's current activity; releaseActivityTracking clears the
        // entry only if it still points here.
        AppManager.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard each time the screen leaves the foreground.
        hideSoftInput();
        isPaused = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppManager.getInstance().removeActivity(this);
        // Dismisses any loading dialog and clears AppManager's current activity only when it is
        // this screen, so a newer screen that already resumed keeps its entry.
        releaseActivityTracking();
    }

    /**
     * Layout resource inflated in onCreate before view binding; each subclass must supply it.
     */
    public abstract int getLayoutId();

    public void initData() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    /**
     * Shows "--" for a null or empty value, otherwise the value itself.
     */
    public void setTextOrDefault(TextView textView, String value){
        if(TextUtils.isEmpty(value)){
            textView.setText("--");
        }else{
            textView.setText(value);
        }
    }

    private void releaseActivityTracking() {
        dismissLoadingDialog();
        if (AppManager.getInstance().getCurrentActivity() != null
                && AppManager.getInstance().getCurrentActivity().equals(this)) {
            AppManager.getInstance().setCurrentActivity(null);
        }
    }

    /**
     * 隐藏输入法
     */
    public void hideSoftInput() {
        // peekDecorView returns null before the window has a decor view; in that case there is no
        // window token and nothing to hide.
        View v = getWindow().peekDecorView();
        if (null != v) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * 获取焦点
     *
     * @param editText
     */
    public void focusEditText(EditText editText) {
        if (editText == null) return;
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // 打开软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    public void openActivity(Class name) {
        Intent intent = new Intent(this, name);
        startActivity(intent);
    }

    public void openActivityAndFinish(Class name) {
        Intent intent = new Intent(this, name);
        startActivity(intent);
        finish();
    }


    /**
     * 弹出短时间气泡
     *
     * @param text
     */
    public void showShortToast(String text) {
        ToastUtil.showShort(text);
    }

    public void showShortToast(int text) {
        ToastUtil.showShort(text);
    }

    /**
     * 弹出长时间气泡
     *
     * @param text
     */
    public void showLongToast(String text) {
        ToastUtil.showLong(text);
    }

    public void showLongToast(int text) {
        ToastUtil.showLong(text);
    }

    public void showWaiting() {
        // Shows the loading dialog with a fixed waiting message.
        showLoadingDialog("请稍候...");
    }

    /**
     * 显示loading
     */
    public void showLoadingDialog(final String msg) {
        // Posted to the UI thread so callers on any thread can show the dialog.
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A dialog is built only when none exists or the last one is no longer showing.
                // While one is showing, the call does nothing and msg is not applied;
                // updateLoadingMessage changes the text instead.
                if (null == loadingDialog || !loadingDialog.isShowing()) {
                    loadingDialog = new MaterialDialog.Builder(BaseActivity.this)
                            .content(msg)
                            .contentGravity(GravityEnum.CENTER)
                            .canceledOnTouchOutside(false)
                            .progressIndeterminateStyle(false)
                            .progress(true, 0)
                            .show();
                    // Only outside touches are blocked, so any dismissal, including a back-key
                    // cancel, reaches this listener. With finishOnDismiss set, it sends
                    // DIALOG_BACK_FINISH and closes the screen.
                    loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            if (finishOnDismiss) {
                                EventBusUtil.sendEvent("DIALOG_BACK_FINISH");
                                finish();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Changes the text of the last dialog built, even if it is hidden; it does nothing before the
     * first showLoadingDialog.
     */
    public void updateLoadingMessage(String msg){
        if(null!=loadingDialog){
            loadingDialog.setContent((CharSequence) msg);
        }
    }

    /**
     * 隐藏loading
     */
    public void dismissLoadingDialog() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing when no dialog was ever created or the dialog is already dismissed.
                if (null != loadingDialog && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
        });
    }


    /**
     * ThreadMode.MAIN delivers responses on the main thread, so overrides of both hooks may touch
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnMainThread(BaseRsp rsp) {
        onContractEvent(rsp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventOnMainThread(DataEvent dataEvent) {
        onDataEvent(dataEvent);
    }

    /**
     * Empty by default. Every registered screen receives every posted event, so overrides must
     * filter by type or event code.
     */
    public void onContractEvent(BaseRsp rsp) {
    }

    public void onDataEvent(DataEvent dataEvent) {
    }
}
