/*
 * Changes the login password. The title bar's right button runs submit, which hides the keyboard,
 * checks the three inputs with validate and then with a chain of password rules. It then posts the
 * old, new and confirmed passwords. Only a "000000" response code counts as success and closes the
 * screen with a toast. Any other outcome is reported through showError and the screen stays open.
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
 * 修改密码
 */
public class ChangeLoginPwdActivity extends BaseActivity {

    /**
     * 老密码录入框
     */
    @BindView(R.id.change_login_pwd_old)
    ClearEditText mOPwd;
    /**
     * 新密码
     */
    @BindView(R.id.change_login_pwd_new)
    ClearEditText mNPwd;
    /**
     * 重复新密码
     */
    @BindView(R.id.change_login_pwd_confirm)
    ClearEditText mCPwd;

    public ChangeLoginPwdActivity() {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so BaseActivity.onCreate already sees the
        // inflated views.
        setContentView(R.layout.activity_change_loginpwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("修改登录密码", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        submit();
                    }
                })
                .setTitle("完成")
                .setLeftClickListener(new MultiClickListener() {
                    @Override public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build().setTitleColor(R.color.topbar_text_color_enable);
    }

    /**
     * Checks the old, new and repeated password for emptiness in that order and returns false at
     * the first empty one. showTip decides whether that case gets a toast, so a caller can pass
     * false to test silently.
     */
    public boolean validate(boolean showTip) {
        if (StringUtils2.isInputEmpty(mOPwd)) {
            if (showTip) {
                showToast("旧密码不能为空");
            }
            return false;
        }
        if (StringUtils2.isInputEmpty(mNPwd)) {
            if (showTip) {
                showToast("新密码不能为空");
            }
            return false;
        }
        if (StringUtils2.isInputEmpty(mCPwd)) {
            if (showTip) {
                showToast("重输密码不能为空");
            }
            return false;
        }
        return true;
    }

    public void submit() {
        KeyboardUtils.hideSoftInput(mCPwd);
        // Empty fields stop here with one toast, before any length or format check.
        if(!validate(true)){
            return;
        }

        // The new password must be 8 to 12 characters inclusive: 7 is rejected here, 13 by the
        // next check, and 8 and 12 both pass.
        if (mNPwd.getText().toString().length() < 8) {
            showToast("请输入不少于8位的组合密码");
            return;
        }
        if (mNPwd.getText().toString().length() > 12) {
            showToast("请输入不超过12位的组合密码");
            return;
        }
        // Length is checked before the match, so a too-short new password gets the length message
        // even when the repeated one differs.
        if (!mNPwd.getText().toString().equals(mCPwd.getText().toString())) {
            showToast("两次输入密码不一样");
            return;
        }
        // The repeated password equals the new one at this point, so checking it for spaces also
        // covers the new password.
        if (mCPwd.getText().toString().contains(" ")) {
            showToast("密码不能包含空格");
            return;
        }
        // The last rule is GenderUtils.isValidPassword on the repeated password; the toast asks
        // for digits, upper and lower case letters, and special characters.
        if (!GenderUtils.isValidPassword(mCPwd.getText().toString())) {
            showToast("请输入包含数字、大小写字母、特殊字符的组合密码");
            return;
        }

        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("oldPass", mOPwd.getText().toString());
        params.put("newPass", mNPwd.getText().toString());
        // All three values are sent, including the confirmation already checked to match.
        params.put("confirmPass", mCPwd.getText().toString());
        RequestHelper.post("portal.app.modifyLoginPass", params, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        showError(null, "修改密码失败");
                    }

                    @Override
                    public void onResponse(XBaseResponse xBaseResponse, int i) {
                        dismissDialog();
                        if (xBaseResponse != null) {
                            if ("000000".equals(xBaseResponse.getRespCode())) {
                                showToast("修改登录密码成功");
                                doAfterBack();
                            } else {
                                showError(xBaseResponse, "修改密码失败");
                            }
                        } else {
                            showError(xBaseResponse, "修改密码失败");
                        }
                    }
                }
        );
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
