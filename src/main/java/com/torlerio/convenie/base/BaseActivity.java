/*
 * Every screen gets shared plumbing from here: lifecycle hooks, a modal loading dialog made
 * lazily, toasts and error messages, keyboard helpers, and loadList, which ties a list request to
 * that dialog and its toasts. onDestroy tears down in a fixed order: flag, dialog, subclass hook,
 * view binding, then the stack entry.
 */
package com.torlerio.convenie.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.utils.ActivityStack;
import com.torlerio.convenie.utils.StatusBarUtil;
import com.torlerio.convenie.utils.ToastUtils2;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.umeng.message.PushAgent;

import java.util.List;
import java.util.Map;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import okhttp3.Call;

/**
 * Base of the app's screens. A subclass sets its content view before super.onCreate; onCreate then
 * binds its views (ButterKnife), colours the status bar with initStatusBarColor (a colour or a colour
 * resource; 0 leaves it) and calls doInitView. The screen is kept in ActivityStack while it lives;
 * doDestory runs when it is destroyed.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Set only when the content view had children at bind time; null otherwise, so onDestroy skips
     * unbinding.
     */
    private Unbinder unbinder;
    /** The modal loading indicator (made on the first showDialog). */
    public Dialog waitDialog;
    /** Set once the screen is destroyed: late replies leave its views alone. */
    protected boolean isActivityDestory;

    /**
     * Runs at the end of onCreate, after views are bound, so subclasses may use their bound fields
     * here.
     */
    public abstract void doInitView();

    public abstract void doRefresh();

    /**
     * Runs after the loading dialog is dismissed but before views are unbound, so bound views are
     * still usable inside it.
     */
    public abstract void doDestory();

    /** The status bar colour (a colour or a colour resource); 0 leaves the theme's. */
    protected int initStatusBarColor() {
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before anything else can fail, and removed again in onDestroy.
        ActivityStack.push(this);
        PushAgent.getInstance(this).onAppStart();
        int color = initStatusBarColor();
        // A zero result skips the call entirely, so a subclass that overrides nothing keeps the
        // theme's bar.
        if (color != 0) StatusBarUtil.setStatusBarColor(this, color, true);
        ViewGroup content = findViewById(android.R.id.content);
        // Binding needs the layout already set. If a subclass calls super.onCreate first, the
        // content is empty, binding is skipped and unbinder stays null.
        if (content != null && content.getChildCount() > 0) unbinder = ButterKnife.bind(this);
        doInitView();
    }

    @Override
    protected void onDestroy() {
        // Raised first, so replies arriving while teardown runs can see the screen is going.
        isActivityDestory = true;
        // Dismissing here keeps the dialog from outliving its window.
        dismissDialog();
        doDestory();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        // Guarded because the stack may not exist.
        if (ActivityStack.getStack() != null) ActivityStack.remove(this);
        super.onDestroy();
    }

    /** Leaves the screen. */
    public void doAfterBack() {
        finish();
    }

    /** Leaves the screen after a short delay, so the next one is already on its way. */
    public void doAfterBackDelay() {
        // The posted finish is not cancelled, so it still runs 300 ms later even if the screen is
        // already gone.
        new android.os.Handler(android.os.Looper.getMainLooper()).postDelayed(this::finish, 300);
    }

    /** The root view of the content. */
    public View getRootView() {
        ViewGroup content = findViewById(android.R.id.content);
        // Returns the layout's top view, or the bare content frame when nothing was set; null only
        // if the frame is missing.
        return content != null && content.getChildCount() > 0 ? content.getChildAt(0) : content;
    }

    /** Shows the modal loading indicator (once). */
    public void showDialog() {
        // No dialog is made or shown for a finishing screen.
        if (isFinishing()) return;
        // Made once and reused, so repeated calls never stack several dialogs.
        if (waitDialog == null) waitDialog = createLoadingDialog(this);
        if (!waitDialog.isShowing()) waitDialog.show();
    }

    public void dismissDialog() {
        if (waitDialog != null && waitDialog.isShowing()) waitDialog.dismiss();
    }

    public boolean isDialogShowing() {
        return waitDialog != null && waitDialog.isShowing();
    }

    /**
     * Package-level and static so BaseFragment builds the same indicator for its host activity.
     */
    static Dialog createLoadingDialog(Context context) {
        Dialog dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.HORIZONTAL);
        // 16 dp in pixels. At density 2.0 this is 32 px, used on all sides and before the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        box.addView(text);
        dialog.setContentView(box);
        // Not cancelable, so the back key cannot close it; only dismissDialog does.
        dialog.setCancelable(false);
        return dialog;
    }

    public void showToast(String msg) {
        ToastUtils2.show(this, msg);
    }

    public void showToast(Context context, String msg) {
        ToastUtils2.show(context, msg);
    }

    /**
     * Posts a list query, puts its rows into datas and runs changed (the list's notifyDataSetChanged);
     * emptyTip when there are none, the reply's message on a failure.
     */
    protected <T> void loadList(String service, Map<String, String> map, final Class<T> cls, final List<T> datas,
                                final Runnable changed, final String emptyTip) {
        // The dialog stays up until one of the two callbacks below dismisses it.
        showDialog();
        RequestHelper.post(service, map, false, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Only respCode "000000" counts as success; any other code, or a null reply, goes
                // to showError.
                if (response != null && "000000".equals(response.getRespCode())) {
                    List<T> list = ResponseParser.parseList(response, cls);
                    // The old rows are cleared first, so datas ends up holding only this reply's
                    // rows, or none when parsing gives null.
                    datas.clear();
                    if (list != null) datas.addAll(list);
                    // Runs even when the list came back empty, so the view drops old rows before
                    // the empty tip shows.
                    changed.run();
                    if (datas.isEmpty()) showToast(emptyTip);
                } else {
                    showError(response, "查询失败，请稍后重试");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network failures use a fixed message, since there is no reply text to show.
                dismissDialog();
                showToast("查询失败，请稍后重试");
            }
        });
    }

    /** The reply's message, or the given text when the reply has none. */
    public void showError(XBaseResponse response, String defaultMsg) {
        // A null reply, a null message or an empty message all fall back to defaultMsg.
        String msg = response != null && response.getRespMsg() != null && !response.getRespMsg().isEmpty()
                ? response.getRespMsg() : defaultMsg;
        ToastUtils2.showError(this, msg);
    }

    public void showError(String msg) {
        ToastUtils2.showError(this, msg);
    }

    /** Hides the soft keyboard of an input. */
    public void clearSoftKeyWindow(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /** Shows the soft keyboard for an input. */
    public void openInputMethod(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && editText != null) imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
