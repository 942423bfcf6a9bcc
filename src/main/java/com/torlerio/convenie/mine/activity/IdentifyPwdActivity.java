/*
 * Asks the user to re-enter the login password before a change of phone, Sbcard or ID number.
 * validate checks the password locally, then posts it to portal.app.validPassword with the action
 * MODIFYPHONE. On success it passes the returned token as "tn" to the change screen chosen by the
 * channel extra, then calls doAfterBackDelay. Callers build the launch intent with the static
 * getIntent(Context, int), which sets the channel.
 */
package com.torlerio.convenie.mine.activity;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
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
 * 输入登录密码
 */

public class IdentifyPwdActivity extends BaseActivity {
    /**
     * Destination selector read from the "channel" extra: 1 opens ChangePhoneActivity, 2
     * ChangeSbcardActivity and 3 ChangeIdNoActivity.
     */
    private int  mChannel;

    @BindView(R.id.bt_confirm_psw)
    Button           mConfirmPsw;
    @BindView(R.id.et_psw)
    ClearEditText    mPsw;

    /**
     * Static overload beside Activity's own getIntent(). The no-argument instance method, used in
     * doInitView, returns the intent this one built.
     */
    public static Intent getIntent(Context context, int channel) {
        Intent intent = new Intent(context, IdentifyPwdActivity.class);
        intent.putExtra("channel", channel);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identify_pwd);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)//设置导航栏左边图标
                .setBgColor(R.color.white)//设置导航栏背景色
                .setCustomView(TitleViewFactory.createTextView("输入登录密码", R.color.topbar_text_color_black))//设置导航栏中间布局
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        mConfirmPsw.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                validate();
            }
        });

        // Defaults to 0 when the extra is absent, a value that matches no case in the switch.
        mChannel = getIntent().getIntExtra("channel", 0);
    }

    public void validate() {
        String psw = mPsw.getText().toString();
        if (StringUtils2.isEmpty(psw)) {
            showToast("请输入密码");
            return;
        }
        // Rejects passwords shorter than 6 characters before any request is made.
        if (psw.length() < 6) {
            showToast("请输入正确的密码");
            return;
        }

        showDialog();
        Map<String, String> map = new HashMap<>();
        // The action is "MODIFYPHONE" for every channel, not just the phone change.
        map.put("action", "MODIFYPHONE");
        map.put("password", psw);
        RequestHelper.post("portal.app.validPassword", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "验证密码失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    if ("000000".equals(response.getRespCode())) {
                        UPPToken uPPToken = ResponseParser.parse(response, UPPToken.class);
                        if (uPPToken != null && uPPToken.getToken() != null) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("tn", uPPToken.getToken());

                            // For any channel other than 1, 2 or 3 no screen starts, but
                            // doAfterBackDelay still runs below.
                            switch (mChannel) {
                                case 1:
                                    ActivityNavigator.startActivity(IdentifyPwdActivity.this, ChangePhoneActivity.class, contentValues);
                                    break;
                                case 2:
                                    ActivityNavigator.startActivity(IdentifyPwdActivity.this, ChangeSbcardActivity.class, contentValues);
                                    break;
                                case 3:
                                    ActivityNavigator.startActivity(IdentifyPwdActivity.this, ChangeIdNoActivity.class, contentValues);
                                    break;
                            }

                            doAfterBackDelay();
                        } else {
                            showError(response, "验证密码失败");
                        }
                    } else {
                        showError(response, "验证密码失败");
                    }
                } else {
                    showError(response, "验证密码失败");
                }
            }
        });
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
