/*
 * Screen for setting a new login password using a token passed in the launching intent. doInitView
 * builds the title bar and stores that token; the title bar's right action runs submit and its
 * left action goes back. submit hides the keyboard, runs the local checks in validate, then posts
 * the token and new password. A progress dialog is shown before the request and dismissed on both
 * the error and the response path; the screen closes only on a success code.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 类的功能描述：忘记登录密码
 ****/
public class ForgetLoginPwdActivity extends BaseActivity {

    /**
     * Built in doInitView and kept so the title color can be changed after build.
     */
    CommonTitleBarManager commonTitleBarManager;
    @BindView(R.id.forget_login_pwd_confirm)
    ClearEditText mCPwd;
    @BindView(R.id.forget_login_pwd_new)
    ClearEditText mNPwd;
    /**
     * Reset token from the intent extra "tn"; if it is null or empty, validate rejects every
     * attempt.
     */
    String tn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so the layout is already in place when
        // the base class's onCreate runs.
        setContentView(R.layout.activity_forget_login_pwd);
        super.onCreate(savedInstanceState);
    }


    /**
     * 验证数据
     */
    public boolean validate(boolean hasToast) {
        if (StringUtils2.isEmpty(tn)) {
            if (hasToast) showToast("token为空");
            return false;
        }
        if (StringUtils2.isTextEmpty(mNPwd)) {
            if (hasToast) showToast("新密码不能为空");
            return false;
        }
        if (StringUtils2.isTextEmpty(mCPwd)) {
            if (hasToast) showToast("重输密码不能为空");
            return false;
        }
        if (mNPwd.getText().toString().length()<8) {
            if (hasToast) showToast("请输入不少于8位的组合密码");
            return false;
        }
        if (mNPwd.getText().toString().length()>12) {
            if (hasToast) showToast("请输入不超过12位的组合密码");
            return false;
        }
        if (!mNPwd.getText().toString().equals(mCPwd.getText().toString())) {
            if (hasToast) showToast("两次输入密码不一样");
            return false;
        }
        if(mCPwd.getText().toString().contains(" ")){
            if (hasToast) showToast("密码不能包含空格");
            return false;
        }
        if (!GenderUtils.isValidPassword(mCPwd.getText().toString())) {
            if (hasToast) showToast("请输入包含数字、大小写字母、特殊字符的组合密码");
            return false;
        }
        return true;
    }

    /**
     * The keyboard is hidden before validation, so it closes even when a check fails and a toast
     * is shown.
     */
    public void submit() {
        KeyboardUtils.hideSoftInput(mCPwd);
        if (!validate(true)) return;
        showDialog();
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", tn);
        // Only the new password is sent; the confirm field serves just the local match check.
        params.put("newPass", mNPwd.getText().toString());

        RequestHelper.post(
                "portal.account.resetPass",
                params,
                new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        showError(null, "修改密码失败");
                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        dismissDialog();
                        if (response != null) {
                            // Only the code "000000" counts as success; any other code, or a null
                            // response, goes to showError with the fallback text.
                            if ("000000".equals(response.getRespCode())) {
                                showToast("修改登录密码成功");
                                // Leaves the screen after the success toast; the early return
                                // skips the error path.
                                doAfterBack();
                                return;
                            } else showError(response, "修改密码失败");
                        } else showError(response, "修改密码失败");
                    }
                });
    }

    @Override
    public void doInitView() {
        commonTitleBarManager = new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("修改登录密码", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        submit();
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
        // Read after the title bar is built; a missing extra leaves the token null, and validate
        // then blocks submit with the empty-token message.
        tn = getIntent().getStringExtra("tn");
    }


    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
