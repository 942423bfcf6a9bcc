/*
 * Lets the user replace the account's phone number in two server calls: first an SMS code is
 * requested for the new number, then the number is confirmed with that code. doInitView reads the
 * "tn" intent extra into token and sets up the listeners: the title bar's right action calls
 * changePhone, and the code view is enabled only while IdCardValidator accepts the typed number.
 * getCode sends the number and token and, on success, starts a 60-second countdown on the code
 * view. changePhone sends the number and code; on success it updates the stored login phone, logs
 * in again, and opens AccountInfoActivity or goes back depending on the login result.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.validate.IdCardValidator;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.textview.IdentifyCode;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改手机号
 */
public class ChangePhoneActivity extends BaseActivity {

    /**
     * Holds the new number. Its watcher enables or disables mIdentify, and getCode and changePhone
     * read it.
     */
    @BindView(R.id.change_phone_phone)
    EditText mPhone;
    /**
     * Holds the SMS code typed by the user. changePhone rejects it when empty or shorter than six
     * characters.
     */
    @BindView(R.id.change_phone_code)
    EditText mCode;
    /**
     * Code-request view. The watcher toggles its enabled state, a click calls getCode, and
     * startCountDown(60) runs after a successful send.
     */
    @BindView(R.id.change_phone_identify)
    IdentifyCode mIdentify;

    /**
     * Value of the "tn" intent extra, or null if the extra is absent. Only getCode sends it with
     * its request.
     */
    String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the view hierarchy already exists when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_change_phone);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // The right title action, labelled "完成", submits the change through changePhone. The left
        // icon leaves the screen.
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("修改手机号", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        changePhone();
                    }
                })
                .setTitle("完成")
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build().setTitleColor(R.color.topbar_text_color_enable);

        // Read here, so getCode sends whatever value was present when the view was initialised.
        token = getIntent().getStringExtra("tn");

        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, so the button follows the current text. Clearing the
                // field disables it as soon as the validator rejects the empty string.
                mIdentify.setEnabled(IdCardValidator.isValidPhone(s.toString()));
            }
        });

        mIdentify.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getCode();
            }
        });
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    /**
     * 获取短信验证码
     */
    public void getCode() {
        final String phone = mPhone.getText().toString();
        // Current account phone, used only to refuse a request for the same number.
        String currentPhone = UserSession.getInstance().getPhone2();
        if (StringUtils2.isEmpty(phone)) {
            showToast("请输入手机号");
            return;
        }

        if (!IdCardValidator.isValidPhone(phone)) {
            showToast("请输入正确的手机号");
            return;
        }

        // If the session has no phone (null), equals returns false and the request goes ahead.
        if (phone.equals(currentPhone)) {
            showToast("请输入新的手机号");
            return;
        }

        // The progress dialog opened here is dismissed first thing in both onError and onResponse.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", mPhone.getText().toString());
        params.put("token", token);
        RequestHelper.post("portal.app.sendValidCode4ModifyPhone", params, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "发送短信失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Only a non-null response with code "000000" counts as sent. A null response or
                // any other code goes to showError.
                if (response != null && "000000".equals(response.getRespCode())) {
                    showToast("短信发送成功");
                    // unbind in the binding class sets this field to null, so the late callback
                    // checks it before starting the countdown.
                    if (mIdentify != null) {
                        mIdentify.startCountDown(60);
                    }
                } else {
                    showError(response, "发送短信失败");
                }
            }
        });
    }

    /**
     * 修改手机号
     */
    public void changePhone() {
        final String newPhone = mPhone.getText().toString();
        // Captured before the request, so the saved login phone can be replaced after success even
        // if the session changes in the meantime.
        final String oldPhone = UserSession.getInstance().getPhone2();
        String code = mCode.getText().toString();

        if (StringUtils2.isEmpty(newPhone)) {
            showToast("请输入手机号");
            return;
        }

        if (!IdCardValidator.isValidPhone(newPhone)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (StringUtils2.isEmpty(code)) {
            showToast("请输入验证码");
            return;
        }

        // Example: "12345" is rejected here, while "123456" or anything longer is left for the
        // server to judge.
        if (code.length() < 6) {
            showToast("请输入正确的验证码");
            return;
        }

        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("newPhone", newPhone);
        params.put("verifyCode", code);
        params.put("action", "MODIFYPHONE");
        RequestHelper.post("portal.app.confirmModifyPhone", params, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "修改手机号失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null && "000000".equals(response.getRespCode())) {
                    showToast("手机号修改成功");
                    // Runs before the new login, so the stored login phone already holds the new
                    // number when LoginManager.login is called.
                    PaymentPrefs.replaceLoginPhone(oldPhone, newPhone);

                    // Logs in again after the number change. Success posts MessageCodes 116 on the
                    // default EventBus and opens AccountInfoActivity; failure returns through
                    // doAfterBack.
                    LoginManager.login(new LoginManager.LoginCallback() {
                        @Override
                        public void loginSuccess() {
                            EventBus.getDefault().post(new MessageCodes(116));
                            ActivityNavigator.startActivity(ChangePhoneActivity.this, AccountInfoActivity.class);
                        }

                        @Override
                        public void loginFail() {
                            doAfterBack();
                        }
                    });

                } else {
                    showError(response, "修改手机号失败");
                }
            }
        });
    }

}
