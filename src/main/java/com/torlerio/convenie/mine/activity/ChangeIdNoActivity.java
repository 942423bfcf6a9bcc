/*
 * Lets the user replace the identity card number stored for the account. doInitView reads a "tn"
 * value from the intent and shows the current number in formatted form. The title bar's right
 * button runs changeIdNo, which checks the input and posts the new number with tn as the "token"
 * parameter. On success it logs in again through LoginManager. After a successful login it posts
 * MessageCodes(116) on EventBus and opens AccountInfoActivity; a failed login just leaves this
 * screen.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.idcard.IdCardValidator;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
* 更改身份证
*/

public class ChangeIdNoActivity extends BaseActivity {

    /**
     * 输入新的身份证号录入
     */
    @BindView(R.id.et_id_no)
    ClearEditText mIdNoInput;
    /**
     * 老的身份证号显示
     */
    @BindView(R.id.tv_old_id_no)
    TextView mOldIdNo;


    /**
     * Value from the "tn" intent extra, sent unchanged as the "token" request parameter; null if
     * the extra is absent.
     */
    String tn;

    public ChangeIdNoActivity() {
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so BaseActivity.onCreate already sees the
        // inflated views.
        setContentView(R.layout.activity_change_id_no);
        super.onCreate(savedInstanceState);
    }

    @Override public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("修改身份证", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override public void onMultiClick(View view) {
                        changeIdNo();
                    }
                })
                .setTitle("完成")
                .setLeftClickListener(new MultiClickListener() {
                    @Override public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build().setTitleColor(R.color.topbar_text_color_enable);

        tn = getIntent().getStringExtra("tn");
        // The current number comes from UserSession.getIdNo2 and is passed through
        // StringUtils2.formatIdNo before display.
        mOldIdNo.setText("原身份证号" + StringUtils2.formatIdNo(UserSession.getInstance().getIdNo2()));
    }


    @Override public void doRefresh() {

    }

    /**
     * 修改身份证
     */
    public void changeIdNo() {
        String idNo = mIdNoInput.getText().toString();
        // Checks run in order: empty input, then IdCardValidator, then equality with the current
        // number. The first failure shows a toast and stops, so at most one message appears.
        if (StringUtils2.isEmpty(idNo)) {
            showToast("请输入身份证号");
            return;
        } else {
            // validate returns an error message; an empty result means the number passed.
            String errorMessage = IdCardValidator.validate(idNo);
            if (!StringUtils2.isEmpty(errorMessage)) {
                showToast(errorMessage);
                return;
            }
        }

        // Plain String.equals, so the match is exact and case-sensitive; an input that differs
        // from the stored number only in letter case counts as new.
        if (idNo.equals(UserSession.getInstance().getIdNo2())) {
            showToast("请输入新的身份证号");
            return;
        }

        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("idNo", idNo);
        params.put("token", tn);
        RequestHelper.post("portal.app.modifyIdNo", params, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
                    @Override public void onError(Call call, Exception e, int i) {
                        dismissDialog();
                        showError(null, "修改身份证失败");
                    }

                    @Override public void onResponse(XBaseResponse xBaseResponse, int i) {
                        dismissDialog();
                        // Only a non-null response with code "000000" counts as success;
                        // everything else goes to showError.
                        if (xBaseResponse != null && "000000".equals(xBaseResponse.getRespCode())) {
                            showToast("修改身份证成功");
                            // The EventBus message and the jump to AccountInfoActivity only follow
                            // once LoginManager.login reports success. If the login fails, this
                            // screen closes without them.
                            LoginManager.login(new LoginManager.LoginCallback() {
                                @Override
                                public void loginSuccess() {
                                    EventBus.getDefault().post(new MessageCodes(116));
                                    ActivityNavigator.startActivity(ChangeIdNoActivity.this, AccountInfoActivity.class);
                                }

                                @Override
                                public void loginFail() {
                                    doAfterBack();
                                }
                            });
                        } else {
                            showError(xBaseResponse, "修改身份证失败");
                        }
                    }
                }
        );
    }

    @Override public void doDestory() {

    }
}
