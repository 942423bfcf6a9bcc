/*
 * Lets a signed-in user reset their payment password by entering an ID card number, a new password
 * twice and an SMS code, with the session's phone number shown for reference. Tapping the title
 * bar's right action runs feathToken, which checks the inputs, fetches a signing token from the
 * server, stores it in the token field and then calls savePwd. savePwd encrypts the new password
 * with that token and posts the reset. getCode requests the SMS on its own, and a successful reset
 * returns RESULT_OK and goes back.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.security.IdCardValidator;
import com.torlerio.convenie.utils.security.PasswordEncryptor;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.textview.IdentifyCode;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;

import okhttp3.Call;

public class ResetTranPwdActivity extends BaseActivity {

    /**
     * These view fields are filled in by ResetTranPwdActivity_ViewBinding from the layout ids
     * below and set back to null by its unbind.
     */
    @BindView(R.id.reset_idno)
    EditText mIdno;
    @BindView(R.id.reset_password)
    EditText mPwd;
    @BindView(R.id.reset_password_confirm)
    EditText mCPwd;
    @BindView(R.id.reset_password_code)
    EditText mCode;
    @BindView(R.id.reset_password_phone)
    TextView mPhone;
    @BindView(R.id.reset_password_identify)
    IdentifyCode mIdentify;

    //key签名
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before calling super.onCreate, so the content view already exists
        // while the base class's onCreate runs.
        setContentView(R.layout.activity_reset_tranpwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // The right action, labelled 完成, starts the whole submit chain through feathToken; the
        // left icon only goes back.
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("找回支付密码",R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        feathToken();
                    }
                })
                .setTitle("完成")
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build().setTitleColor(R.color.topbar_text_color_enable);
        // The code button sends the SMS request on its own and does not depend on a token having
        // been fetched.
        mIdentify.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getCode();
            }
        });
        // Only displays the session's phone number; the SMS request itself sends an empty map.
        mPhone.setText(UserSession.getInstance().getPhone2());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enables the code button only while the ID number, new password and confirmation
                // are all non-empty, and validate(false) keeps this check silent. The code field
                // has no watcher, so typing a code never changes this state.
                mIdentify.setEnabled(validate(false));
            }
        };
        mIdno.addTextChangedListener(watcher);
        mPwd.addTextChangedListener(watcher);
        mCPwd.addTextChangedListener(watcher);
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    /**
     * Called only by fetchToken once a token is stored. It repeats the emptiness, code, password
     * and match checks, then sends idNo, the encrypted newPwd and authCode to portal.app.resetPwd.
     */
    public void savePwd(){
        if(!validate(true)){
            return;
        }
        if(StringUtils2.isEmpty(mCode.getText().toString())){
            showToast("验证码不能为空");
            return;
        }
        if(!GenderUtils.isValidPassword(mPwd.getText().toString())){
            showToast("密码长度不能短于6位");
            return;
        }
        if(!mPwd.getText().toString().equals(mCPwd.getText().toString())){
            showToast("两次输入密码不一样");
            return;
        }
        HashMap map = new HashMap<>();
        map.put("idNo",mIdno.getText().toString());
        PasswordEncryptor encryptor = new PasswordEncryptor();
        // The token from fetchToken is the key for PasswordEncryptor, so the value sent depends on
        // the token fetched for this submit.
        String newPwd = encryptor.encrypt(token, mPwd.getText().toString());
        map.put("newPwd",newPwd);
        map.put("authCode",mCode.getText().toString());
        RequestHelper.post("portal.app.resetPwd", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null,"重置密码失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (null != response) {
                    // Only respCode 000000 counts as success; the caller then gets RESULT_OK and
                    // the screen closes through doAfterBack.
                    if ("000000".equals(response.getRespCode())) {
                        showError(response,"交易密码重置成功");
                        setResult(RESULT_OK);
                        doAfterBack();
                    } else {
                        // When ResponseErrorHandler.handle returns true it has dealt with the
                        // response, and the generic failure message is skipped.
                        if(ResponseErrorHandler.handle(response)){
                            return;
                        }
                        showError(response,"重置密码失败");
                    }
                } else {
                    showError(response,"重置密码失败");
                }
            }
        });
    }
    
    /**
     * Checks the ID number, new password and confirmation in that order and returns false at the
     * first empty one, so at most one toast appears. With hasTL false nothing is shown, as the
     * text watcher needs. Example: an empty ID and an empty password with hasTL true show only
     * 身份证不能为空.
     */
    public boolean validate(boolean hasTL){
        if(StringUtils2.isEmptyText(mIdno)){
            if(hasTL){
                showToast("身份证不能为空");
            }
            return false;
        }
        if(StringUtils2.isEmptyText(mPwd)){
            if(hasTL){
                showToast("新密码不能为空");
            }
            return false;
        }
        if(StringUtils2.isEmptyText(mCPwd)){
            if(hasTL){
                showToast("重输密码不能为空");
            }
            return false;
        }
        return true;
    }
    
    /**
     * Posts an empty map to portal.app.authCode behind a progress dialog; on success it starts the
     * code button's countdown with 60.
     */
    public void getCode(){
        showDialog();
        HashMap map = new HashMap<>();
        RequestHelper.post("portal.app.authCode", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null,"发送短信失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (null != response) {
                    if ("000000".equals(response.getRespCode())) {
                        showError(response,"短信发送成功");
                        // mIdentify is null once the bindings are cleared, so the countdown is
                        // started only while the view is still bound.
                        if(mIdentify != null){
                            mIdentify.startCountdown(60);
                        }
                    } else {
                        if(ResponseErrorHandler.handle(response)){
                            return;
                        }
                        showError(response,"发送短信失败");
                    }
                } else {
                    showError(response,"发送短信失败");
                }
            }
        });
    }

    //查询UPP对应签名的key
    public void feathToken(){
        // A non-empty result from IdCardValidator is treated as the error text and shown as is.
        // Only this path checks the ID format; savePwd checks just that the field is non-empty.
        String errorStr = IdCardValidator.validate(mIdno.getText().toString());
        if(!StringUtils2.isEmpty(errorStr)){
            ToastUtils2.show(this,errorStr);
            return;
        }
        if(StringUtils2.isEmpty(mCode.getText().toString())){
            showToast("验证码不能为空");
            return;
        }
        if(!GenderUtils.isValidPassword(mPwd.getText().toString())){
            showToast("密码长度不能短于6位");
            return;
        }
        if(!mPwd.getText().toString().equals(mCPwd.getText().toString())){
            showToast("两次输入密码不一样");
            return;
        }
        // The dialog is dismissed in both callbacks, and on success that happens before savePwd
        // posts the reset.
        showDialog();
        HashMap map = new HashMap<>();
        RequestHelper.post("portal.app.fetchToken", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null,"加载失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (null != response) {
                    if ("000000".equals(response.getRespCode())) {
                        UPPToken uppToken = ResponseParser.parse(response, UPPToken.class);
                        // A success code with no parsable token is treated as a failure, so this
                        // path calls savePwd only after setting a fresh token.
                        if(uppToken != null && uppToken.getToken() != null){
                            token = uppToken.getToken();
                            savePwd();
                        }else{
                            showError(response,"加载失败");
                        }
                    } else {
                        if(ResponseErrorHandler.handle(response)){
                            return;
                        }
                        showError(response,"加载失败");
                    }
                } else {
                    showError(response,"加载失败");
                }
            }
        });
    }
}
