/*
 * Lets a user prove they own an account, either by phone and password or by phone and SMS code,
 * and on success opens RetrieveAccountActivity with the returned session id. The isLoginByPassword
 * flag is shared state: it decides which inputs enable the submit button and which API method and
 * parameters verifyAccount sends. onInitialization wires the submit action, the show-password
 * toggle, the switch between the two modes, the countdown timer and the text watchers. Requesting
 * a code goes from onClick, which checks the network and the phone, to requestVerifyCode. On
 * success that starts the 60-second countdown, which disables the request button until
 * updateOnFinish restores it.
 */
package com.torlerio.convenie.mine.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.R;
import com.torlerio.convenie.home.bean.LoginVO;
import com.torlerio.convenie.mine.presenter.VerifyAccountPresenter;
import com.torlerio.convenie.mine.view.PlainView;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DeviceUtils;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.validator.IdCardValidator;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.functions.Consumer;
import okhttp3.Call;

public class VerifyAccountActivity extends BaseActivity<VerifyAccountPresenter> implements View.OnClickListener, PlainView {


    @BindView(R.id.llyt_tool_bar_left)
    FrameLayout llytToolBarLeft;
    @BindView(R.id.tv_tool_bar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.et_username)
    ClearEditText etUsername;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;
    @BindView(R.id.llyt_show_pwd)
    LinearLayout llytShowPwd;
    @BindView(R.id.llyt_password_login)
    LinearLayout llytPasswordLogin;
    @BindView(R.id.et_verify_code)
    ClearEditText etVerifyCode;
    @BindView(R.id.btn_request_verify_code)
    Button btnRequestVerifyCode;
    @BindView(R.id.llyt_verify_code_login)
    LinearLayout llytVerifyCodeLogin;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;
    @BindView(R.id.tv_verify_code_login)
    TextView tvVerifyCodeLogin;

    //按验证码倒计时总时长
    private static final int COUNT_DOWN_TOTAL = 60 * 1000;
    //按验证码倒计时触发间隔
    private static final int COUNT_DOWN_INTERVAL = 1000;
    /**
     * Created in onInitialization, started only after a code is sent successfully, and released in
     * onDestroy.
     */
    private CountDownTimer mCountDownTimer;

    /**
     * True selects password mode and false selects SMS-code mode. It starts in password mode,
     * which matches the initial visibility the layout is expected to show.
     */
    private boolean isLoginByPassword = true;

    /**
     * Builds a plain launch intent with no extras, since this screen reads nothing from its
     * intent.
     */
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, VerifyAccountActivity.class);
        return intent;
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        // The submit button goes through MultiClickListener, while the IME action below calls
        // verifyAccount directly.
        btnSubmit.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                verifyAccount();
            }
        });
        //登录密码相关
        etPassword.setHint("请输入密码");
        // The keyboard's Go action submits the form just like the button. Returning true consumes
        // that action; any other action returns false and keeps its default handling.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    verifyAccount();
                    return true;
                }
                return false;
            }
        });
        // The tag holds the password-visible state as a Boolean. It must be set before the first
        // click, because the listener unboxes it and a null tag would throw.
        llytShowPwd.setTag(false);
        llytShowPwd.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // When the tag is true the password is visible, so this branch hides it again.
                if ((boolean) llytShowPwd.getTag()) {
                    llytShowPwd.setTag(false);
                    ivShowPwd.setImageResource(R.drawable.icon_password_invisible_black);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    // The cursor is moved back to the end of the text after the input type
                    // changes, so typing continues where it left off.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    llytShowPwd.setTag(true);
                    ivShowPwd.setImageResource(R.drawable.icon_password_visible_black);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
        //切换登录方式
        tvVerifyCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching modes swaps which input block and which switch link are visible; the
                // flag then changes the rules enableSubmitButton and verifyAccount apply.
                isLoginByPassword = false;
                llytPasswordLogin.setVisibility(View.GONE);
                llytVerifyCodeLogin.setVisibility(View.VISIBLE);
                tvVerifyCodeLogin.setVisibility(View.GONE);
                tvPasswordLogin.setVisibility(View.VISIBLE);
            }
        });
        tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isLoginByPassword = true;
                llytPasswordLogin.setVisibility(View.VISIBLE);
                llytVerifyCodeLogin.setVisibility(View.GONE);
                tvVerifyCodeLogin.setVisibility(View.VISIBLE);
                tvPasswordLogin.setVisibility(View.GONE);
            }
        });
        //初始化按验证码倒计时
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the remaining time, so 59400 ms becomes "59秒".
                String timeDiff = String.format("%s秒", String.valueOf(millisUntilFinished / 1000));
                updateOnTick(timeDiff);
            }

            @Override
            public void onFinish() {
                updateOnFinish();
            }
        };
        //获取验证码
        btnRequestVerifyCode.setOnClickListener(this);
        //初始化工具栏
        initToolbarView();

        initInputView();
        initSubmitButton();
        // initSubmitButton has just disabled the button; this recomputes its state from the
        // current field contents, so with empty fields it stays disabled.
        enableSubmitButton();
    }

    private void initToolbarView() {
        llytToolBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvToolBarTitle.setText("找回账户");
    }

    public void startCountDown() {
        mCountDownTimer.start();
    }

    private void initInputView() {
        // RxTextView.textChanges emits the current text as soon as it is subscribed and again on
        // every edit. Each of the three fields therefore re-runs enableSubmitButton immediately
        // and then whenever it changes.
        RxTextView.textChanges(etUsername)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        enableSubmitButton();
                    }
                });
        //初始化密码框
        RxTextView.textChanges(etPassword)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        enableSubmitButton();
                    }
                });
        //初始化验证码输入框
        RxTextView.textChanges(etVerifyCode)
                .subscribe(new Consumer<CharSequence>() {
                    @Override
                    public void accept(CharSequence charSequence) throws Exception {
                        enableSubmitButton();
                    }
                });
    }

    private void initSubmitButton() {
        btnSubmit.setText("下一步");
        btnSubmit.setEnabled(false);
    }

    /**
     * In password mode, submit needs both phone and password. In code mode, the request button
     * needs a phone and submit needs both phone and code. For example, in code mode, phone
     * "138..." with an empty code enables the request button but leaves submit disabled. Only
     * emptiness is checked here; format checks happen on submit.
     */
    private void enableSubmitButton() {
        String phone = etUsername.getText().toString();
        String plainPwd = etPassword.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();

        if (isLoginByPassword) {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(plainPwd)) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        } else {
            if (TextUtils.isEmpty(phone)) {
                btnRequestVerifyCode.setEnabled(false);
            } else {
                btnRequestVerifyCode.setEnabled(true);
            }
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(verifyCode)) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        }

    }

    /**
     * Bound through the binding class, which routes clicks on the register row here with
     * debouncing.
     */
    @OnClick(R.id.llyt_register)
    public void register() {
        ContentValues values = new ContentValues();
        // The phone is passed only when the field and its text are available; "functionType" is
        // always "01".
        if (etUsername != null && etUsername.getText() != null && etUsername.getText().toString() != null)
            values.put("phone", etUsername.getText().toString());
        values.put("functionType", "01");
        ActivityNavigator.navigate(this, SigninActivity.class, values);
    }

    /**
     * 验证账户
     */
    public void verifyAccount() {

        // Clears any stored session id before a new verification attempt.
        com.lorvivan.ehui.common.bean.CommonUserInfos.getInstance().setSessionId("");
        String phone = etUsername.getText().toString();
        String plainPwd = etPassword.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        // A TreeMap keeps the parameter keys in sorted order.
        Map<String, String> params = new TreeMap<>();

        // The phone is validated first in both modes, then the mode-specific field. Any failure
        // shows a toast and returns before a dialog or request is started.
        if (!IdCardValidator.isValidPhone(phone)) {
            ToastUtils2.showMessage("请输入正确的手机号");
            return;
        }

        String apiMethod;
        if (isLoginByPassword) {
            if (!IdCardValidator.isValidPassword(plainPwd)) {
                ToastUtils2.showMessage("请输入正确的密码");
                return;
            }
            params.put("password", plainPwd);
            apiMethod = "portal.app.login";
        } else {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils2.showMessage("请输入验证码");
                return;
            }
            params.put("verifyCode", verifyCode);
            apiMethod = "portal.app.loginByVerifyCode";
        }
        // The dialog appears only after validation has passed, so the early returns above need no
        // dismiss. Both callbacks dismiss it.
        showDialog();
        params.put("phone", phone);
        params.put("deviceId", DeviceUtils.getDeviceId(this));
        params.put("deviceType", "02");
        // If the push registration id cannot be read, the exception is printed and "deviceToken"
        // is simply left out of the request.
        try {
            params.put("deviceToken", PushAgent.getInstance(this).getRegistrationId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestHelper.post(apiMethod, params, false, new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                ToastUtils2.showMessage("验证账户失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    // "000000" marks success. A response that parses to null still navigates,
                    // using an empty session id.
                    if ("000000".equals(response.getRespCode())) {
                        LoginVO loginVO = ResponseParser.parse(response, LoginVO.class);
                        String sessionId = loginVO != null ? loginVO.getSessionId() : "";
                        startActivity(RetrieveAccountActivity.getIntent(VerifyAccountActivity.this, sessionId));
                    } else {
                        // A non-success response shows the server's message when it has one, and
                        // otherwise the generic failure text.
                        if (!StringUtils2.isEmpty(response.getRespMsg())) {
                            ToastUtils2.showMessage(response.getRespMsg());
                        } else {
                            ToastUtils2.showMessage("验证账户失败");
                        }
                    }
                } else {
                    ToastUtils2.showMessage("验证账户失败");
                }
            }
        });


    }

    @Override
    protected int initStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_verify_account;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here restores the request button and stops further timer callbacks before the
        // timer is dropped.
        cancelCuontDown();
        mCountDownTimer = null;
    }

    /**
     * The button is reset before the timer is cancelled, because cancel() does not trigger
     * onFinish.
     */
    public void cancelCuontDown() {
        resetButtonState();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    public void resetButtonState() {
        // A non-clickable button means a countdown is running, so this acts only then; the null
        // check covers views already unbound.
        if (btnRequestVerifyCode != null && !btnRequestVerifyCode.isClickable()) {
            btnRequestVerifyCode.setClickable(true);
            btnRequestVerifyCode.setEnabled(true);
            btnRequestVerifyCode.setText("获取验证码");
        }
    }

    /**
     * 计时回调
     *
     * @param time 剩余秒数文本
     */
    public void updateOnTick(String time) {
        btnRequestVerifyCode.setText(time);
        // Only the first tick disables the button; later ticks just update its text.
        if (btnRequestVerifyCode.isClickable()) {
            btnRequestVerifyCode.setClickable(false);
            btnRequestVerifyCode.setEnabled(false);
        }
    }

    /**
     * 计时回调
     */
    public void updateOnFinish() {
        resetButtonState();
    }

    /**
     * 请求验证码
     *
     * @param phone 手机号
     */
    public void requestVerifyCode(String phone) {
        // The keyboard is hidden before the loading dialog appears.
        KeyboardUtils.hideSoftInput(etVerifyCode);
        Map<String, String> params = new HashMap<>();
        params.put("phone", phone);
        showDialog();
        RequestHelper.post("portal.sms.send.login.verifycode", params, new ResponseCallback<XBaseResponse>(RequestContext.getContext()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("发送验证码失败");
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response == null) {
                    showToast("发送验证码失败");
                    return;
                }
                String code = response.getRespCode();
                // Only "000000" logs the analytics event, shows success and starts the countdown.
                // "050004" shows the server message as it is. Any other code shows the server
                // message if there is one, and otherwise the generic failure text.
                if (TextUtils.equals(code, "000000")) {
                    //友盟
                    MobclickAgent.onEvent(MyApplication.instance, "GetRegisterCode");
                    ToastUtils2.showSuccess("发送验证码成功");
                    startCountDown();
                } else if (TextUtils.equals(code, "050004")) {
                    showToast(response.getRespMsg());
                } else {
                    if (!StringUtils2.isEmpty(response.getRespMsg())) {
                        showToast(response.getRespMsg());
                    } else {
                        showToast("发送验证码失败");
                    }
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_request_verify_code) {
            // Network availability is checked before the phone format, so an offline user sees the
            // network message even when the phone is invalid.
            if (!DeviceUtils.isNetworkAvailable(MyApplication.instance)) {
                ToastUtils2.showMessage("网络连接不可用");
                return;
            }

            // This check uses GenderUtils.isValidPhone, whereas verifyAccount uses
            // IdCardValidator.isValidPhone.
            if (GenderUtils.isValidPhone(etUsername.getText().toString())) {
                requestVerifyCode(etUsername.getText().toString());
            } else {
                showToast("请输入正确的手机号");
            }
        }
    }
}
