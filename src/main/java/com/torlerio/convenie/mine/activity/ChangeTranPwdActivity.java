/*
 * Lets the user set or change a payment password, choosing the mode from the session's cipher
 * flag. A flag of 0 hides the old-password row and titles the screen for setting, 1 shows the row
 * for changing, and -1 first queries the server for the account info. Tapping the title bar's
 * right action runs local checks, fetches a token, then encrypts the passwords with that token and
 * posts them. The token request must succeed before anything is submitted. On success the
 * session's cached flag becomes "1" and the screen closes with RESULT_OK.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.encrypt.PasswordEncryptor;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ChangeTranPwdActivity extends BaseActivity {
    /**
     * Row holding the old-password input; it is visible in change mode and gone in first-time set
     * mode.
     */
    @BindView(R.id.change_tran_pwd_old_layout)
    LinearLayout mOPwdLayout;
    @BindView(R.id.change_tran_pwd_old)
    ClearEditText mOPwd;
    @BindView(R.id.change_tran_pwd_new)
    ClearEditText mNPwd;
    @BindView(R.id.change_tran_pwd_confirm)
    ClearEditText mCPwd;

    /**
     * Kept as a field so setPwdSetting can retitle the screen after an asynchronous query; it is
     * null until doInitView builds the bar.
     */
    CommonTitleBarManager commonTitleBarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // creation logic runs.
        setContentView(R.layout.activity_change_tranpwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // The right text action set by setTitle starts the save flow through feathToken, and the
        // left icon leaves through doAfterBack.
        commonTitleBarManager = new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("支付密码", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener(){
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
                }).build();
        commonTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);

        // A flag of 0 hides the old-password row at once, before setPwdSetting runs below.
        if(UserSession.getInstance().getCipherFlagValue()==0){
            mOPwdLayout.setVisibility(View.GONE);
        }

        // -1: password state not known yet, query it before updating the view
        if(UserSession.getInstance().getCipherFlagValue()==-1){
            // setPwdSetting waits until the query answers; on a network error it never runs, so
            // the default title and the visible old-password row stay.
            queryUppInfo();
        }else{
            setPwdSetting();
        }
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    /**
     * Checks only that the new and confirm fields are filled, in that order, so only the first
     * empty field is reported; the old-password field is not checked. Passing false gives the same
     * result without a toast.
     */
    public boolean validate(boolean needToast){
        boolean validation = true;
        if (StringUtils2.isEmpty(mNPwd)) {
            validation = false;
            if (needToast) {
                showToast("新密码不能为空");
            }
        }else if (StringUtils2.isEmpty(mCPwd)) {
            validation = false;
            if (needToast) {
                showToast("重输密码不能为空");
            }
        }
        return validation;
    }

    /**
     * First step of saving: rejects empty, too short (per GenderUtils.isLengthValid) or mismatched
     * input before any network call. It then requests a token and passes it to submit only when
     * the reply has code "000000" and a non-null token. Other codes go to ResponseErrorHandler
     * first, and the generic error shows only when that handler returns false.
     */
    public void feathToken(){
        if (!validate(true)) {
            return;
        }

        if (!GenderUtils.isLengthValid(mNPwd.getText().toString())) {
            showToast("密码长度不能短于6位");
            return;
        }

        if (!mNPwd.getText().toString().equals(mCPwd.getText().toString())) {
            showToast("两次输入密码不一样");
            return;
        }
        // Every callback below dismisses this progress dialog before any other handling.
        showDialog();

        RequestHelper.post("portal.app.fetchToken",new HashMap<>(), new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "加载失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (null != response) {
                    if ("000000".equals(response.getRespCode())) {

                        // A success code with an unparsable body or a missing token counts as a
                        // failure, and nothing is submitted.
                        UPPToken uppToken = ResponseParser.parse(response, UPPToken.class);
                        if(uppToken!=null&&uppToken.getToken()!=null){
                            submit(uppToken.getToken());
                        }else{
                            showError(response, "加载失败");
                        }
                    } else if (ResponseErrorHandler.handle(response)) {

                    } else {
                        showError(response, "加载失败");
                    }
                } else {
                    showError(response, "加载失败");
                }
            }
        });
    }

    /**
     * Repeats feathToken's checks because the fields can still be edited while the token request
     * is in flight.
     */
    public void submit(String token) {
        if (!validate(true)) {
            return;
        }

        if (!GenderUtils.isLengthValid(mNPwd.getText().toString())) {
            showToast("密码长度不能短于6位");
            return;
        }

        if (!mNPwd.getText().toString().equals(mCPwd.getText().toString())) {
            showToast("两次输入密码不一样");
            return;
        }

        showDialog();
        Map<String, String> params = new HashMap<>();
        // The old password is sent only when typed, so in set mode, where its row is hidden, the
        // request carries newPwd alone. Both values are encrypted with the same token from
        // fetchToken.
        if (!StringUtils2.isEmpty(mOPwd)) {
            params.put("oldPwd", new PasswordEncryptor()
                    .encrypt(token, mOPwd.getText().toString()));
        }
        params.put("newPwd", new PasswordEncryptor()
                .encrypt(token, mNPwd.getText().toString()));
        RequestHelper.post("portal.app.alterPwd", params, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "设置密码失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (null != response) {
                    if ("000000".equals(response.getRespCode())) {
                        ToastUtils2.show(ChangeTranPwdActivity.this, "设置支付密码成功");
                        // Updates the cached info so that later reads of the flag see a password
                        // as set without another query; with no cached info nothing is updated.
                        if(UserSession.getInstance().getUppInfo()!=null) {
                            UserSession.getInstance().getUppInfo().setCipherFlag("1");
                        }
                        // RESULT_OK tells the calling screen that the password was saved, and it
                        // is set before this screen closes.
                        setResult(RESULT_OK);
                        doAfterBack();
                    } else if (ResponseErrorHandler.handle(response)) {

                    } else {
                        showError(response, "设置密码失败");
                    }
                } else {
                    showError(response, "设置密码失败");
                }
            }
        });
    }

    public void queryUppInfo(){
        showDialog();
        // A network error here is only logged, and no message is shown to the user.
        RequestHelper.post("portal.app.queryUppInfo",new HashMap<>(), false, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (null != response && "000000".equals(response.getRespCode())) {
                    UppInfo uppInfo = ResponseParser.parse(response, UppInfo.class);
                    if(uppInfo!=null) {
                        UserSession.getInstance().setUppInfo(uppInfo);
                    }
                } else {
                    // A failed reply goes to ResponseErrorHandler, and its return value is
                    // ignored.
                    ResponseErrorHandler.handle(response);
                }
                // Runs after every response, successful or not, and reads whatever flag the
                // session holds at that point.
                setPwdSetting();
            }
        });
    }

    /**
     * Only flags 0 and 1 change the view; any other value, including a still-unknown -1, leaves
     * the row and the title as they are. The title TextView is the custom view set in doInitView.
     */
    public void setPwdSetting(){
        int cipherFlag=UserSession.getInstance().getCipherFlagValue();
        switch (cipherFlag){
            case 0:
                mOPwdLayout.setVisibility(View.GONE);
                if(commonTitleBarManager!=null){
                    TextView tvTitle = commonTitleBarManager.getCustomView(TextView.class);
                    tvTitle.setText("设置支付密码");
                }
                break;
            case 1:
                mOPwdLayout.setVisibility(View.VISIBLE);
                if(commonTitleBarManager!=null){
                    TextView tvTitle = commonTitleBarManager.getCustomView(TextView.class);
                    tvTitle.setText("修改支付密码");
                }
                break;
        }
    }
}
