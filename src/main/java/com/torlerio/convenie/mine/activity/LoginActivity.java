/*
 * Runs the login screen: users sign in with a phone number plus either a password or an SMS
 * verification code, and must tick a protocol checkbox first. doInitView wires every listener, and
 * the isLoginByPassword flag is the shared state that decides which input block is visible, which
 * fields enableSubmitButton checks and which API method login calls. Submitting goes
 * initPermission, then login, then RequestHelper.post; success stores the token and session, then
 * either opens an ad target or posts event 101 before closing. Requesting a code goes onClick,
 * then requestVerifyCode, then startCountDown, which drives updateOnTick and updateOnFinish until
 * resetButtonState frees the button again.
 */
package com.torlerio.convenie.mine.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.AdBean;
import com.torlerio.convenie.home.bean.LoginVO;
import com.torlerio.convenie.mine.adapter.StringListAdapter;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.router.navigation.NavigatorImpl;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.AppInitializer;
import com.torlerio.convenie.utils.DeviceUtils;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.validate.IdCardValidator;
import com.torlerio.convenie.weight.LinkClickableSpan;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.edittext.DropEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.lorvivan.ehui.common.bean.CommonUserInfos;
import com.lorvivan.ehui.utils.AppContext;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click listener for the code-request button and the retrieve-account link, and as the
 * callback target EasyPermissions reports permission results to.
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks {

    @BindView(R.id.iv_logo)
    ImageView ivLogo;

    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * Phone-number field; its getText() is used directly as a String throughout, and its drop-down
     * adapter lists previously saved login phones.
     */
    @BindView(R.id.et_username)
    DropEditText etUsername;

    /**
     * Only one of this block and the verify-code block is visible at a time, matching
     * isLoginByPassword.
     */
    @BindView(R.id.llyt_password_login)
    LinearLayout llytPasswordLogin;

    @BindView(R.id.et_password)
    EditText etPassword;

    @BindView(R.id.llyt_verify_code_login)
    LinearLayout llytVerifyCodeLogin;

    @BindView(R.id.et_verify_code)
    ClearEditText etVerifyCode;

    @BindView(R.id.llyt_show_pwd)
    LinearLayout llytShowPwd;

    @BindView(R.id.iv_show_pwd)
    ImageView ivShowPwd;

    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    @BindView(R.id.tv_retrieve_account)
    TextView tvRetrieveAccount;

    @BindView(R.id.tv_verify_code_tip)
    TextView tvVerifyCodeTip;

    @BindView(R.id.tv_verify_code_tip_content)
    TextView tvVerifyCodeTipContent;

    @BindView(R.id.btn_request_verify_code)
    Button btnRequestVerifyCode;

    @BindView(R.id.btn_submit)
    Button btnSubmit;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    @BindView(R.id.tv_password_login)
    TextView tvPasswordLogin;

    @BindView(R.id.tv_verify_code_login)
    TextView tvVerifyCodeLogin;

    //login type password login if true
    private boolean isLoginByPassword = true;

    // 验证码倒计时总时间(单位: 毫秒)
    private static final int COUNT_DOWN_TOTAL = 60 * 1000;
    // 验证码倒计时间隔(单位: 毫秒)
    private static final int COUNT_DOWN_INTERVAL = 1 * 1000;

    /**
     * Created in doInitView and set to null in onDestroy, so cancelCuontDown must check it before
     * use.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Built lazily on the first request and then reused for every later show.
     */
    private CommonDialog mRetrieveAccountDialog;

    private static final int RC_READ_PHONE_STATE = 101;


    /**
     * Builds a launch intent carrying the AdBean under "adBean"; login reads it back after success
     * to decide where to go next.
     */
    public static Intent getIntent(Context context, AdBean adBean) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("adBean", adBean);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before delegating to the base class, so the views already exist while
        // the base onCreate runs.
        setContentView(R.layout.activity_login);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int initStatusBarColor() {
        return 0;
    }

    /**
     * Wires all listeners and initial field states; the helper calls at the end must run after
     * mCountDownTimer and the listeners are set up.
     */
    @Override
    public void doInitView() {

        // focus to input username view
        etUsername.requestFocus();

        ivLogo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        cbProtocol.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Runs every time the box becomes checked, recording agreement and starting the
                // SDKs; unchecking it later does not undo either.
                if (isChecked) {
                    PaymentPrefs.setShowUserProtocol(false);
                    AppContext.setPrivacyAgreed(true);
                    AppInitializer.initUmeng(LoginActivity.this);
                    AppInitializer.initSdks();
                }

            }
        });

        // The login button does not call login directly; it goes through the permission check
        // first.
        btnSubmit.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                initPermission();
            }
        });
        tvForgetPassword.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The typed phone, when present, is passed on so the next screen can prefill it.
                ContentValues cv2 = new ContentValues();
                if (!StringUtils2.isEmpty(etUsername.getText())) {
                    cv2.put("phone", etUsername.getText().toString());
                }
                ActivityNavigator.startActivity(LoginActivity.this, IdentifyCodeActivity.class, cv2);
                // The password is cleared after leaving for password recovery, so a stale value is
                // not left behind on return.
                etPassword.setText("");
            }
        });
        // The saved phones feed both the drop-down and the default prefill below; a null list
        // skips both.
        List<String> phones = PaymentPrefs.getLoginPhones();
        if (null != phones) {
            StringListAdapter adapter = new StringListAdapter(this, phones);
            etUsername.setAdapter(adapter);
        }
        //set etUsername
        etUsername.setHint("请输入手机号");
        etUsername.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Number-only input capped at 11 characters, the length IdCardValidator.isPhone is later
        // checked against.
        etUsername.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // A "phone" extra in the launching intent wins; otherwise the first saved phone is used,
        // and with neither the field stays empty.
        String tempPhone = getIntent().getStringExtra("phone");
        if (!StringUtils2.isEmpty(tempPhone)) {
            etUsername.setText(tempPhone);
        } else {
            if (phones != null && phones.size() > 0) {
                etUsername.setText(phones.get(0));
            }
        }
        etUsername.setImageDrawable(R.drawable.arrow_blue_small_down);

        //set etPassword
        etPassword.setHint("请输入密码");
        // The keyboard's Go action submits the same way the login button does; other actions
        // return false so default handling still applies.
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    initPermission();
                    return true;
                }
                return false;
            }
        });

        // The tag holds the visibility state as a Boolean and must be set before the first click,
        // because the cast in the listener would fail on a null tag.
        llytShowPwd.setTag(false);
        llytShowPwd.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Toggles between a masked password type and plain text; true in the tag means the
                // password is currently shown.
                if ((boolean) llytShowPwd.getTag()) {
                    llytShowPwd.setTag(false);
                    ivShowPwd.setImageResource(R.drawable.icon_password_invisible_black);
                    etPassword.setInputType(   InputType.TYPE_TEXT_VARIATION_PASSWORD
                            |InputType.TYPE_CLASS_TEXT );
                    // Changing the input type can move the cursor, so it is put back at the end of
                    // the text.
                    etPassword.setSelection(etPassword.getText().length());
                } else {
                    llytShowPwd.setTag(true);
                    ivShowPwd.setImageResource(R.drawable.icon_password_visible_black);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);
                    etPassword.setSelection(etPassword.getText().length());
                }
            }
        });
        // Switches to code login; the submit button state follows on the next call to
        // enableSubmitButton.
        tvVerifyCodeLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLoginByPassword = false;
                llytPasswordLogin.setVisibility(View.GONE);
                llytVerifyCodeLogin.setVisibility(View.VISIBLE);
            }
        });
        tvPasswordLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isLoginByPassword = true;
                llytPasswordLogin.setVisibility(View.VISIBLE);
                llytVerifyCodeLogin.setVisibility(View.GONE);
            }
        });
        // Counts down 60 seconds in 1-second ticks; it is only started after the server confirms
        // the SMS was sent.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so for example 42300 ms left shows as "42秒".
                String countDownText = String.format("%s秒", String.valueOf(millisUntilFinished / 1000));
                updateOnTick(countDownText);
            }

            @Override
            public void onFinish() {
                updateOnFinish();
            }
        };
        // Both views route into this activity's onClick, which branches on the view id.
        btnRequestVerifyCode.setOnClickListener(this);
        tvRetrieveAccount.setOnClickListener(this);

        initToolbarView();
        initInputView();
        initSubmitButton();
        // Runs once at start so the button matches any prefilled phone instead of staying disabled
        // until the first edit.
        enableSubmitButton();
        initProtocol();
    }


    @Override
    public void doRefresh() {
    }

    /**
     * Started again on each successful code request; CountDownTimer.start restarts from the full
     * 60 seconds.
     */
    public void startCountDown() {
        mCountDownTimer.start();
    }

    /**
     * 处理输入框的事件
     */
    private void initInputView() {

        // Each keystroke in any of the three fields re-evaluates the button states; RxTextView
        // also emits the current text once on subscribe.
        RxTextView.textChanges(etUsername.getEditText()).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });
        RxTextView.textChanges(etPassword).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });
        RxTextView.textChanges(etVerifyCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });
    }

    /**
     * 初始化协议设置
     */
    private void initProtocol() {
        String agree = getResources().getString(R.string.i_have_read_and_agree);
        String user = getResources().getString(R.string.user_protocol);
        String and = getResources().getString(R.string.and);
        String pri = getResources().getString(R.string.privacy_protocol);
        String protocolStr = agree + user + and + pri;
        // The string joins the agree text, user protocol, connector and privacy protocol, and each
        // link's range is found again within it.
        SpannableString spannableString = new SpannableString(protocolStr);

        //获取服务（网址）
        int userStartIndex = protocolStr.lastIndexOf(getResources().getString(R.string.user_protocol));
        // For example, if the agree prefix is 7 characters and the user-protocol text is 8, the
        // span covers indices 7 to 15.
        int userEndIndex = userStartIndex + getResources().getString(R.string.user_protocol).length();

        // Each protocol range gets three spans: a clickable link to its page built by
        // ApiConfig.buildUrl, a color, and a normal text style.
        spannableString.setSpan(new LinkClickableSpan(this, ApiConfig.buildUrl("/dist/#/userServiceAgreement")),
                userStartIndex, userEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF196FFA)),
                userStartIndex, userEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),
                userStartIndex, userEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //获取隐私（网址）
        int priStartIndex = protocolStr.lastIndexOf(getResources().getString(R.string.privacy_protocol));
        int priEndIndex = priStartIndex + getResources().getString(R.string.privacy_protocol).length();
        spannableString.setSpan(new LinkClickableSpan(this, ApiConfig.buildUrl("/dist/#/userSecretPolicy")),
                priStartIndex, priEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF196FFA)),
                priStartIndex, priEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL),
                priStartIndex, priEndIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(spannableString);
        // LinkMovementMethod is what makes the clickable spans respond to taps inside the
        // TextView.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 登录按钮的初始化
     */
    private void initSubmitButton() {
        btnSubmit.setText("登录");
        // Disabled until enableSubmitButton finds the required fields filled.
        btnSubmit.setEnabled(false);
    }

    /**
     * 登录按钮是否可用
     */
    private void enableSubmitButton() {
        // Only checks that fields are non-empty; format checks happen later in login.
        String username = etUsername.getText();
        String password = etPassword.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();

        // Password mode needs phone and password; code mode needs phone and code, and also enables
        // the code-request button whenever a phone is entered.
        if (isLoginByPassword) {
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        } else {
            if (!TextUtils.isEmpty(username)) {
                btnRequestVerifyCode.setEnabled(true);
            } else {
                btnRequestVerifyCode.setEnabled(false);
            }
            if (TextUtils.isEmpty(username) || TextUtils.isEmpty(verifyCode)) {
                btnSubmit.setEnabled(false);
            } else {
                btnSubmit.setEnabled(true);
            }
        }
    }

    private void initToolbarView() {
        // The toolbar's left area leaves the screen through the base class's doAfterBack.
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doAfterBack();
            }
        });
        ImageView back = (ImageView) findViewById(R.id.bt_tool_bar_left);
        back.setImageResource(R.drawable.icon_arrow_left_white);
    }

    /**
     * EasyPermissions calls this annotated method again once the permission for this request code
     * is granted, which is how login continues after the system prompt.
     */
    @AfterPermissionGranted(RC_READ_PHONE_STATE)
    public void initPermission() {
        String[] perms = {Manifest.permission.READ_PHONE_STATE};
        // With the permission already held, login runs at once; otherwise the rationale text is
        // shown and the request is made.
        if (EasyPermissions.hasPermissions((Context) this, perms)) {
            login();
        } else {
            EasyPermissions.requestPermissions(this, "使用本应用需要获取设备信息，请前往授权。",
                    RC_READ_PHONE_STATE, perms);
        }
    }

    /**
     * Forwarding the result to EasyPermissions is what triggers the callbacks below and the
     * annotated re-call of initPermission.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    /**
     * A denial still proceeds to login, so the permission is not required for signing in.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        login();
    }

    /**
     * Opens registration, passing the typed phone along as the "phone" extra.
     */
    @OnClick({R.id.tv_register})
    public void register() {
        ContentValues cv2 = new ContentValues();
        if (null != etUsername && null != etUsername.getText() && null != etUsername.getText().toString()) {
            cv2.put("phone", etUsername.getText().toString());
        }
        ActivityNavigator.startActivity(this, SigninActivity.class, cv2);

    }

    // 调用接口进行登陆操作
    public void login() {
        // Hides the keyboard before validation so toasts and the progress dialog are not covered.
        KeyboardUtils.hideSoftInput(etUsername);

        String apiMethod = "";
        // The session id is cleared before any validation, so it stays empty even when a check
        // below fails and returns early.
        CommonUserInfos.getInstance().setSessionId("");
        String phone = etUsername.getText();
        String password = etPassword.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();

        // A TreeMap keeps parameters ordered by key name, whatever order they are put in.
        TreeMap<String, String> parameterMap = new TreeMap<>();

        // Checks run in a fixed order (phone, then password or code, then protocol), and the first
        // failure toasts and returns before showDialog, so no progress dialog is left open.
        if (!IdCardValidator.isPhone(phone)) {
            ToastUtils2.show(this, "请输入正确的手机号");
            return;
        }

        if (isLoginByPassword) {
            if (!IdCardValidator.isPassword(password)) {
                ToastUtils2.show(this, "请输入正确的密码");
                return;
            }
            parameterMap.put("password", password);
            apiMethod = "portal.app.login";
        } else {
            if (TextUtils.isEmpty(verifyCode)) {
                ToastUtils2.show(this, "请输入验证码");
                return;
            }
            parameterMap.put("verifyCode", verifyCode);
            apiMethod = "portal.app.loginByVerifyCode";
        }
        // The protocol check comes after the field checks, so format errors are reported first.
        if (!cbProtocol.isChecked()) {
            ToastUtils2.showMessage(this, "请阅读并同意《用户服务协议》和《用户隐私政策》");
            return;
        }
        showDialog();
        // Common device fields are added only after every check has passed.
        parameterMap.put("phone", phone);
        parameterMap.put("deviceId", DeviceUtils.getDeviceId(this));
        parameterMap.put("deviceType", "02");
        // If reading the push registration id throws, the deviceToken key is left out and the
        // request still goes ahead.
        try {
            parameterMap.put("deviceToken", PushAgent.getInstance(this).getRegistrationId());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // onError and onResponse both dismiss the dialog opened above before reporting any result.
        RequestHelper.post(apiMethod, parameterMap, false, new ResponseCallback<XBaseResponse>(RequestContext.getDefault()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                showError(null, "登录失败");
            }

            @Override
            public void onResponse(XBaseResponse xBaseResponse, int id) {
                dismissDialog();
                // Only the response code "000000" counts as success; anything else, including a
                // null response, falls through to the same error message.
                if (xBaseResponse != null && "000000".equals(xBaseResponse.getRespCode())) {
                    // The phone is added to the saved-login list as soon as the code succeeds,
                    // even if parsing the body below fails.
                    PaymentPrefs.addLoginPhone(phone);
                    LoginVO loginVO = ResponseParser.parse(xBaseResponse, LoginVO.class);
                    if (loginVO != null) {
                        PaymentPrefs.setUserLoginToken(loginVO.getUserLoginToken());
                        UserSession.getInstance().setLoginInfo(loginVO);
                        // A passed AdBean sends the user on to its url and type through the
                        // navigator; without one, event 101 is posted instead.
                        AdBean adBean = (AdBean) getIntent().getSerializableExtra("adBean");
                        if (adBean != null) {
                            Map<String, String> stringMap = new HashMap<>();
                            stringMap.put("type", adBean.getUrlType());
                            stringMap.put("url", adBean.getUrl());
                            NavigatorImpl.openFromMap(LoginActivity.this, stringMap);
                        } else {
                            // This activity's own subscriber finishes on code 101 when the event
                            // reaches it.
                            EventBus.getDefault().post(new MessageCodes(101));
                        }
                        // RESULT_OK tells a caller that used startActivityForResult that login
                        // succeeded; the family fetch is then started and the screen is left.
                        setResult(RESULT_OK);
                        LoginManager.fetchFamily();
                        doAfterBack();
                    } else {
                        showError(xBaseResponse, "登录失败");
                    }
                } else {
                    showError(xBaseResponse, "登录失败");
                }
            }
        });
    }


    @Override
    protected void onDestroy() {
        // Resets the code button and cancels the timer so no pending tick touches this activity's
        // views after destruction.
        super.onDestroy();
        cancelCuontDown();
        // Nulling the field is why cancelCuontDown checks for null.
        mCountDownTimer = null;
    }

    /**
     * Resets the button before cancelling, because a cancelled CountDownTimer never calls
     * onFinish.
     */
    public void cancelCuontDown() {
        resetButtonState();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Acts only while the button is unclickable, which is the countdown state that updateOnTick
     * sets.
     */
    public void resetButtonState() {
        // The view null check lets this run safely during teardown.
        if (btnRequestVerifyCode != null && !btnRequestVerifyCode.isClickable()) {
            btnRequestVerifyCode.setClickable(true);
            btnRequestVerifyCode.setEnabled(true);
            btnRequestVerifyCode.setText("获取验证码");
        }
    }

    /**
     * Update button while the count down is happening
     *
     * @param text Countdown time
     */
    public void updateOnTick(String text) {
        // The text is refreshed on every tick, while disabling happens only on the first tick,
        // when the button is still clickable.
        btnRequestVerifyCode.setText(text);
        if (btnRequestVerifyCode.isClickable()) {
            btnRequestVerifyCode.setClickable(false);
            btnRequestVerifyCode.setEnabled(false);
        }
    }

    /**
     * Update button when the count down is finished
     */
    public void updateOnFinish() {
        // Restores the button text and clickability so a new code can be requested.
        resetButtonState();
    }

    /**
     * Delivered on the main thread, so finish() can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageCodes event) {
        // Only code 101 closes the screen; every other code is ignored.
        if (event.code == 101) {
            finish();
        }
    }

    @Override
    public void doDestory() {

    }

    /**
     * Sends the SMS request with the phone as its only parameter; the countdown starts only after
     * a successful response.
     */
    public void requestVerifyCode(String phone) {
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("phone", phone);
        showDialog();

        RequestHelper.post("portal.sms.send.login.verifycode", paramMap, new ResponseCallback<XBaseResponse>(RequestContext.getDefault()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("短信发送失败，请重试");
                hideRequestVerifyCodeSuccessTip();
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse xBaseResponse, int id) {
                dismissDialog();
                if (xBaseResponse != null) {
                    String respCode = xBaseResponse.getRespCode();
                    // On success the server message is shown when present, otherwise a default
                    // text, and the tip showing the target phone appears.
                    if (TextUtils.equals(respCode, "000000")) {
                        // Logs an analytics event through Umeng's MobclickAgent for each
                        // successful code request.
                        MobclickAgent.onEvent(MyApplication.instance, "GetRegisterCode");
                        ToastUtils2.showMessage(LoginActivity.this, !StringUtils2.isEmpty(xBaseResponse.getRespMsg()) ? xBaseResponse.getRespMsg() : "短信发送成功");
                        showRequestVerifyCodeSuccessTip();
                        startCountDown();
                    } else if (TextUtils.equals(respCode, "050004")) {
                        showToast(xBaseResponse.getRespMsg());
                    } else {
                        // Other codes show the server message if any, else a generic failure text,
                        // and hide the tip.
                        if (xBaseResponse != null && !StringUtils2.isEmpty(xBaseResponse.getRespMsg())) {
                            showToast(xBaseResponse.getRespMsg());
                        } else {
                            showToast("发送失败");
                        }
                        hideRequestVerifyCodeSuccessTip();
                    }
                } else {
                    showToast("短信发送失败，请重试");
                    hideRequestVerifyCodeSuccessTip();
                }
            }
        });
    }

    /**
     * Shows the phone number the code was sent to, read from the username field at response time.
     */
    private void showRequestVerifyCodeSuccessTip() {
        tvVerifyCodeTip.setVisibility(View.VISIBLE);
        tvVerifyCodeTipContent.setVisibility(View.VISIBLE);
        tvVerifyCodeTipContent.setText(etUsername.getText().toString());
    }

    /**
     * Clears the tip text as well as hiding it, so an old phone is not shown again later.
     */
    private void hideRequestVerifyCodeSuccessTip() {
        tvVerifyCodeTip.setVisibility(View.GONE);
        tvVerifyCodeTipContent.setVisibility(View.GONE);
        tvVerifyCodeTipContent.setText("");
    }

    /**
     * Only two ids are handled; any other view reaching this listener does nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_request_verify_code:
                // Network availability is checked before the phone format, so with no connection
                // only the network toast appears.
                if (!DeviceUtils.isNetworkAvailable(MyApplication.instance)) {
                    ToastUtils2.show(this, "网络连接不可用");
                    return;
                }
                // This path validates the number with GenderUtils.isPhoneNumber, while login uses
                // IdCardValidator.isPhone.
                if (GenderUtils.isPhoneNumber(etUsername.getText().toString())) {
                    KeyboardUtils.hideSoftInput(etVerifyCode);
                    // The protocol must also be accepted before a code is sent, the same rule
                    // login applies.
                    if (!cbProtocol.isChecked()) {
                        ToastUtils2.showMessage(this, "请阅读并同意《用户服务协议》和《用户隐私政策》");
                        return;
                    } else {
                        requestVerifyCode(etUsername.getText().toString());
                    }
                } else {
                    showToast("请输入正确的手机号");
                }
                break;
            case R.id.tv_retrieve_account:
                showRetrieveAccountDialog();
                break;
        }
    }

    /**
     * The dialog ignores back presses and outside touches; confirming opens VerifyAccountActivity.
     */
    private void showRetrieveAccountDialog() {
        // Built once and then kept, so later taps reuse the same dialog instance.
        if (mRetrieveAccountDialog == null) {
            mRetrieveAccountDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setCancelText("取消")
                    .setContentText("”找回账户“服务针对以下任意情况：\n情况一：当您的手机号使用密码或验证码均无法登录时，可注册新账号后，通过该服务将原账户迁移至新账户；\n情况二：您的社保卡被他人示例健康账号绑定，可通过该服务将社保卡绑定到本人示例健康账号。\n\n是否找回账户？")
                    .setConfirmText("确定")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            startActivity(VerifyAccountActivity.getIntent(LoginActivity.this));

                        }
                    })
                    .create();
        }
        // Skips show() while the dialog is already visible, so repeated taps do not stack calls.
        if (mRetrieveAccountDialog != null && !mRetrieveAccountDialog.isShowing()) {
            mRetrieveAccountDialog.show();
        }
    }
}
