/*
 * Shows the signed-in user's account details read from UserSession, and lets the user log out,
 * open the phone, card, ID and real-name pages, or delete the account. Deletion is gated: a cert
 * level of zero or below goes straight to a confirmation dialog, while a verified user first has
 * the prepayment balance queried, and only an empty or zero balance leads to that confirmation.
 * Confirming sends the deletion request; on success it logs out, posts MessageCodes 102 over
 * EventBus and opens the login page. A 102 event received on the main thread closes this page, and
 * a 116 event repaints the fields from the session.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.activity.RealNameVerifyActivity;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DateUtils2;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.format.CardNoUtils;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.utils.ToastUtils2;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账号详情页
 */

public class AccountInfoActivity extends BaseActivity {

    @BindView(R.id.login_out)
    Button mLogout;
    @BindView(R.id.account_info_photo)
    ImageView mAccountPhoto;
    @BindView(R.id.account_info_name)
    TextView mAccountName;
    @BindView(R.id.account_info_level)
    ImageView mAccountLevel;
    @BindView(R.id.account_info_sex)
    TextView mAccountSex;
    @BindView(R.id.account_info_birthday)
    TextView mAccountBirthday;
    @BindView(R.id.account_info_phone)
    TextView mAccountPhone;
    @BindView(R.id.account_info_phone_layout)
    LinearLayout mAccountPhoneLayout;
    @BindView(R.id.account_info_sbcard_layout)
    LinearLayout mAccountSbCardLayout;
    @BindView(R.id.ll_id_no)
    LinearLayout mIdNoLayout;
    @BindView(R.id.account_info_idno)
    TextView mAccountIdno;
    @BindView(R.id.account_info_sbcard)
    TextView mAccountSbcard;
    @BindView(R.id.account_info_identify)
    LinearLayout mIdentifyLayout;
    @BindView(R.id.tvLogoff)
    TextView tvLogoff;
    /**
     * Both dialogs are built on first use and then reused. The show methods call show() only when
     * the dialog is not already showing, so repeated taps never stack copies.
     */
    private CommonDialog mBalanceNotZeroDialog;
    private CommonDialog mConfirmLogoffDialog;

    @Override
    protected int initStatusBarColor() {
        // Paired with the light status-bar mode set in doInitView, which gives dark status-bar
        // icons that stay visible on the white background.
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so it is already in place when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_account_info);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        BarUtils.setStatusBarLightMode(this, true);
        mLogout.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Logout goes through the session object and then leaves with doAfterBack. Unlike
                // the logoff path, it posts no event and sends no request from this page.
                UserSession.getInstance().logout();
                doAfterBack();
            }
        });
        tvLogoff.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A cert level of 0 or below counts as unverified. For example, level 0 skips the
                // balance query and shows the confirmation at once, while level 1 or higher must
                // first pass the balance check in queryUppInfo.
                if (UserSession.getInstance().getCertLevelValue() <= 0) {
                    //未实名认证，直接注销账户
                    showConfirmLogoffDialog();
                } else {
                    //已实名认证，先查询预交金余额
                    queryUppInfo();
                }
            }
        });
        mAccountPhoneLayout.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                // ConfirmationInfoActivity gets a mode number for each row: 1 for phone, 2 for
                // card, 3 for ID. Only the card and ID rows check requireLogin before navigating.
                ActivityNavigator.start(AccountInfoActivity.this, ConfirmationInfoActivity.getIntent(AccountInfoActivity.this, 1));
            }
        });
        mAccountSbCardLayout.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (UserSession.getInstance().requireLogin(AccountInfoActivity.this)) {
                    ActivityNavigator.start(AccountInfoActivity.this, ConfirmationInfoActivity.getIntent(AccountInfoActivity.this, 2));
                }
            }
        });
        mIdNoLayout.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (UserSession.getInstance().requireLogin(AccountInfoActivity.this)) {
                    ActivityNavigator.start(AccountInfoActivity.this, ConfirmationInfoActivity.getIntent(AccountInfoActivity.this, 3));
                }
            }
        });
        // The avatar and level icon are fixed resources, not values from the session, so
        // inflateInfos and the 116 refresh leave them unchanged.
        mAccountPhoto.setImageResource(ImageLoaderHelper.getDefaultAvatar(false));
        mAccountLevel.setImageResource(ImageLoaderHelper.getRealNameIcon());
        // This fills every text row from the session. It runs again whenever event 116 arrives.
        inflateInfos();
        mIdentifyLayout.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View view) {
                if (UserSession.getInstance().requireLogin(AccountInfoActivity.this)) {
                    ActivityNavigator.start(AccountInfoActivity.this, RealNameVerifyActivity.class);
                }
            }
        });
        initToolbarView();
    }

    private void initToolbarView() {
        // The toolbar views are looked up by id rather than bound. Its back area calls finish()
        // directly, while the logout and 102 paths go through doAfterBack.
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ImageView) findViewById(R.id.bt_tool_bar_left)).setImageResource(R.drawable.icon_arrow_left_black);
        ((TextView) findViewById(R.id.tv_tool_bar_title)).setTextColor(getResources().getColor(R.color.black));
        ((TextView) findViewById(R.id.tv_tool_bar_title)).setText("账号详情");
    }

    private void inflateInfos() {
        mAccountName.setText(UserSession.getInstance().getDisplayName());
        mAccountSex.setText(UserSession.getInstance().getSexName());
        // The birthday is stored as yyyyMMdd and shown in Chinese date form. For example, 19900105
        // becomes 1990年01月05日.
        mAccountBirthday.setText(DateUtils2.convert(UserSession.getInstance().getBirthday(), "yyyyMMdd", "yyyy年MM月dd日"));
        mAccountPhone.setText(UserSession.getInstance().getPhone2());
        // Any formatted value that StringUtils2 treats as empty is replaced with an empty string,
        // so a missing ID number leaves the row blank.
        String idNo = CardNoUtils.formatIdNo(UserSession.getInstance().getIdNo2());
        mAccountIdno.setText(StringUtils2.isEmpty(idNo) ? "" : idNo);
        // The card number is formatted from the session's masked value, so the raw number never
        // reaches this view.
        String sbCardNo = CardNoUtils.formatCardNo(UserSession.getInstance().getMaskedCardNo());
        mAccountSbcard.setText(StringUtils2.isEmpty(sbCardNo) ? "" : sbCardNo);
    }

    /**
     * 显示事件处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowMessageEvent(MessageCodes messageEvent) {
        // Only codes 102 and 116 are handled; any other code is ignored.
        switch (messageEvent.code) {
            case 102: {
                doAfterBack();
                break;
            }
            case 116: {//刷新用户基本信息
                inflateInfos();
                break;
            }
        }
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    /**
     * 查询预交金余额
     */
    private void queryUppInfo() {
        // The progress dialog is dismissed on every callback path, except when the activity is
        // already destroyed.
        showDialog();
        HashMap map = new HashMap();
        RequestHelper.post("portal.app.queryUppInfo", map, false, new ResponseCallback<XBaseResponse>(RequestContext.get()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The callback can arrive after the page is gone. Returning early avoids touching
                // dialogs or toasts of a destroyed activity.
                if (isDestroyed()) return;
                dismissDialog();
                ToastUtils2.showError("查询预交金余额失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if (isDestroyed()) return;
                dismissDialog();
                // A null response only dismisses the progress dialog; no message is shown.
                if (response != null) {
                    // Only a response code of "000000" moves on to the balance check; any other
                    // code goes to the error handling below.
                    if ("000000".equals(response.getRespCode())) {
                        UppInfo bean = ResponseParser.parse(response, UppInfo.class);
                        if (bean != null) {
                            // An empty balance counts the same as zero. For example, a balance of
                            // "120.50" blocks deletion with the notice dialog, while an empty
                            // string, or a value isZero accepts, opens the confirmation.
                            if (!StringUtils2.isEmpty(bean.getBalance()) && !StringUtils2.isZero(bean.getBalance())) {
                                //余额非0，不能注销账户
                                showBalanceNotZeroDialog();
                            } else {
                                showConfirmLogoffDialog();
                            }
                        } else {
                            // A success code whose body cannot be parsed into UppInfo is reported
                            // as a failed query.
                            ToastUtils2.showError("查询预交金余额失败");
                        }
                    } else if (!ResponseErrorHandler.handleError(response)) {
                        // When ResponseErrorHandler returns true, it has already handled the
                        // error, so no toast is shown here. Otherwise the server's message is
                        // shown, or the fallback text if that message is empty.
                        if (!StringUtils2.isEmpty(response.getRespMsg())) {
                            ToastUtils2.showError(response.getRespMsg());
                        } else {
                            ToastUtils2.showError("查询预交金余额失败");
                        }
                    }
                }
            }
        });
    }

    private void showBalanceNotZeroDialog() {
        if (mBalanceNotZeroDialog == null) {
            // This notice has no cancel button, so the user can only acknowledge it; logoff cannot
            // start from here.
            mBalanceNotZeroDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setShowCancelButton(false)
                    .setContentText("您的预交金账户余额非零，请全部提现后再进行账户注销。")
                    .setConfirmText("确定")
                    .create();
        }
        if (!mBalanceNotZeroDialog.isShowing()) {
            mBalanceNotZeroDialog.show();
        }
    }

    private void showConfirmLogoffDialog() {
        if (mConfirmLogoffDialog == null) {
            // Only the confirm listener triggers logoff(); no cancel listener is set.
            mConfirmLogoffDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setTitleText("账户注销确认")
                    .setContentText("确认要注销您的当前账号吗？注销后，您将无法使用平台相关服务。")
                    .setConfirmText("注销账户")
                    .setCancelText("取消")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            logoff();
                        }
                    })
                    .create();
        }
        if (!mConfirmLogoffDialog.isShowing()) {
            mConfirmLogoffDialog.show();
        }
    }

    /**
     * 注销账户
     */
    private void logoff() {
        // The deletion request goes out with an empty parameter map and the three-argument post,
        // unlike the balance query.
        showDialog();
        HashMap map = new HashMap();
        RequestHelper.post("portal.app.destroyUser", map, new ResponseCallback<XBaseResponse>(RequestContext.get()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (isDestroyed()) return;
                dismissDialog();
                ToastUtils2.showError("注销账号失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if (isDestroyed()) return;
                dismissDialog();
                // The session is logged out before event 102 is posted, so handlers run after the
                // session is cleared. Then the login page is opened and this page finishes.
                if (response != null && "000000".equals(response.getRespCode())) {
                    ToastUtils2.showSuccess("注销成功");
                    UserSession.getInstance().logout();
                    //发布通知
                    EventBus.getDefault().post(new MessageCodes(102));
                    //打开登录页面
                    ActivityNavigator.start(AccountInfoActivity.this, LoginActivity.class);
                    finish();
                } else if (response != null && !StringUtils2.isEmpty(response.getRespMsg())) {
                    // A failed response with a message shows that message. A null response or an
                    // empty message shows the generic failure text. Unlike queryUppInfo, this path
                    // does not consult ResponseErrorHandler.
                    ToastUtils2.showError(response.getRespMsg());
                } else {
                    ToastUtils2.showError("注销账号失败");
                }
            }
        });
    }
}
