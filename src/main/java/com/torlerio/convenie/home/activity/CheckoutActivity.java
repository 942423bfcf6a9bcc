/*
 * Cashier screen for an order passed in as a PayEntity.Pay: it shows the amount and merchant name,
 * reads the card balance, and pays either from the balance with a transaction password or through
 * a selected payment channel. Each balance result from the presenter decides the mode. When the
 * balance covers the order, the channel list is hidden and a password dialog is prepared;
 * otherwise channels are loaded and the shortfall is shown. Pressing submit refreshes the balance
 * before paying, and both paths end in charge4PeacefulDoctor, with a confirmed payment returning
 * the order's return URL as the activity result.
 */
package com.torlerio.convenie.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torlerio.convenie.R;
import com.torlerio.convenie.glide.GlideImageLoader;
import com.torlerio.convenie.home.bean.BalanceEntity;
import com.torlerio.convenie.home.bean.Channel;
import com.torlerio.convenie.home.bean.MerchInfoEntity;
import com.torlerio.convenie.home.bean.PayEntity;
import com.torlerio.convenie.home.presenter.HomePayPresenter;
import com.torlerio.convenie.home.view.PaymentView;
import com.torlerio.convenie.mine.activity.ChangeTranPwdActivity;
import com.torlerio.convenie.mine.activity.ResetTranPwdActivity;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.encrypt.PasswordEncryptor;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.dialog.PasswordDialog;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.taltalio.paysdk.result.PayResuleListener;
import com.taltalio.paysdk.result.RespBean;
import com.taltalio.paysdk.utils.TaltaLioTask;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;
import java.util.Map;

/**
 * 收银台
 *
 */
public class CheckoutActivity extends BaseActivity<HomePayPresenter> implements PaymentView {
    @BindView(R.id.rv_channel_list)
    RecyclerView rvChannelList;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.llyt_tool_bar_left)
    FrameLayout llytToolBarLeft;
    @BindView(R.id.tv_tool_bar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.llyt_channel)
    LinearLayout llytChannel;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_hospital_name)
    TextView tvHospitalName;
    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    /**
     * Channel rows; each row's check icon reflects Channel.isChecked, so the selection lives in
     * the data list, not in the views.
     */
    private BaseQuickAdapter<Channel, BaseViewHolder> mAdapterChannel;
    /**
     * Order to pay, taken from the "payParam" extra; when the extra is missing it is null, and the
     * balance and merchant queries are sent without cardId or merchId.
     */
    private PayEntity.Pay mPayParam;
    /**
     * Latest balance from getBalanceSuccess; isBalanceEnough and calculatePayAmount both read it.
     */
    private BalanceEntity.Balance mBalance;
    /**
     * Rebuilt by initPasswordDialog on each balance result that covers the order; it stays null
     * while the balance falls short.
     */
    private PasswordDialog mPasswordDialog;
    /**
     * Built on the first request and reused afterwards.
     */
    private CommonDialog mUnsetPayPasswordDialog;

    /**
     * Index of the checked channel, -1 until loadChannelInfo or a click selects one; the next
     * click uses it to uncheck the old row.
     */
    private int mLastCheckPosition = -1;

    /**
     * Channel that sendOrder pays through; kept in step with mLastCheckPosition.
     */
    private Channel mChannel;

    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);
        // Read before initView and the queries so that the amount label and both requests can use
        // it.
        mPayParam = (PayEntity.Pay) getIntent().getSerializableExtra("payParam");
        initView();
        if (mPayParam != null) {
            // The amount is formatted by GenderUtils.formatMoney and prefixed with the currency
            // sign.
            tvAmount.setText("￥" + GenderUtils.formatMoney(mPayParam.getOrderAmount()));
        }
        queryMerchInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The balance is reloaded on every return to this screen with andPay false, so it only
        // refreshes the view and picks up changes made in screens opened from here.
        showDialog();
        getBalance(false);
    }

    /**
     * goToPay goes to the presenter and comes back as the andPay flag of getBalanceSuccess, which
     * decides whether payment follows the refresh.
     */
    private void getBalance(boolean goToPay) {
        Map<String, Object> options = new ArrayMap<>();
        if (mPayParam != null) {
            options.put("cardId", mPayParam.getCardId());
        }
        getPresenter().queryBalance(options, goToPay);
    }

    private void queryMerchInfo() {
        Map<String, Object> options = new ArrayMap<>();
        if (mPayParam != null) {
            options.put("merchId", mPayParam.getMerchId());
        }
        getPresenter().queryMerchInfo(options);
    }

    private void initView() {
        initToolbarView();
        initSubmitButton();
        initRecyclerView();
    }


    private void initToolbarView() {
        llytToolBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvToolBarTitle.setText("待支付");
    }

    private void initSubmitButton() {
        btnSubmit.setText("立即支付");
        btnSubmit.setEnabled(true);
    }


    private void initRecyclerView() {
        mAdapterChannel = new BaseQuickAdapter<Channel, BaseViewHolder>(R.layout.item_channel2) {

            @Override
            protected void convert(BaseViewHolder helper, Channel item) {
                // The import remark is shown when present; otherwise the remark view is hidden
                // whether or not a plain remark exists.
                if (!StringUtils2.isEmpty(item.getImportRemark())) {
                    helper.setText(R.id.item_channel_improt_remark, item.getImportRemark());
                    helper.getView(R.id.item_channel_improt_remark).setVisibility(View.VISIBLE);
                } else {
                    if (!StringUtils2.isEmpty(item.getRemark())) {
                        helper.getView(R.id.item_channel_improt_remark).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.item_channel_improt_remark).setVisibility(View.GONE);
                    }
                }

                GlideImageLoader.getInstance()
                        .loadImage(helper.getView(R.id.item_channel_icon), ApiConfig.resolveUrl(item.getChannelIcon()), false, R.drawable.default_img_square);
                helper.setText(R.id.item_channel_title, item.getChannelName());

                // The "OBANK" row shows the more view instead of the check view and never becomes
                // the selected channel.
                if("OBANK".equals(item.getChannelId())){
                    helper.getView(R.id.item_channel_more).setVisibility(View.VISIBLE);
                    helper.getView(R.id.item_channel_check).setVisibility(View.GONE);
                }
                else {
                    helper.getView(R.id.item_channel_more).setVisibility(View.GONE);
                    helper.getView(R.id.item_channel_check).setVisibility(View.VISIBLE);
                    if (item.isChecked()) {
                        helper.setImageResource(R.id.item_channel_check, R.drawable.recharge_icon_choose);
                    } else {
                        helper.setImageResource(R.id.item_channel_check, R.drawable.recharge_icon_circle);
                    }
                }
            }
        };
        rvChannelList.setAdapter(mAdapterChannel);
        rvChannelList.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(this)
                        .colorResId(R.color.color_f5f5f5)
                        .sizeResId(R.dimen.dp_1)
                        .marginResId(R.dimen.dp_24, R.dimen.dp_24)
                        .build());

        mAdapterChannel.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the "OBANK" row opens the loan page and leaves the current selection
                // untouched.
                if("OBANK".equals(mAdapterChannel.getData().get(position).getChannelId())){
                    ARouter.getInstance().build("/convenie/LoanActivity").navigation();
                    return;
                }
                // Re-tapping the checked row does nothing, so a row is never unchecked against
                // itself.
                if (mAdapterChannel.getData().get(position).isChecked()) {
                    return;
                }

                mAdapterChannel.getData().get(position).setChecked(true);
                // A non-null payload marks this as a partial change, so RecyclerView can update
                // the existing row instead of cross-fading a new one.
                mAdapterChannel.notifyItemChanged(position, new Object());

                // At -1 there is no previous row to clear.
                if (mLastCheckPosition != -1) {
                    mAdapterChannel.getData()
                            .get(mLastCheckPosition).setChecked(false);
                    mAdapterChannel.notifyItemChanged(mLastCheckPosition, new Object());
                }

                mLastCheckPosition = position;
                // Example: with row 0 checked, tapping row 2 checks row 2 and unchecks row 0,
                // mLastCheckPosition becomes 2, and mChannel becomes the row-2 channel.
                mChannel = mAdapterChannel.getData().get(mLastCheckPosition);
            }
        });
    }

    @Override
    public void onError(String errorMsg) {
        ToastUtils2.showError(errorMsg);
        dismissDialog();
    }

    @Override
    public void loadChannelInfo(List<Channel> channels) {
        dismissDialog();
        // The first channel becomes the default; setting its flag right after setNewData still
        // shows, because rows are bound on the next layout pass.
        if (channels != null && channels.size() > 0) {
            mAdapterChannel.setNewData(channels);
            mLastCheckPosition = 0;
            channels.get(0).setChecked(true);
            mChannel = channels.get(mLastCheckPosition);
        }
    }

    @Override
    public void getBalanceError(String errorMsg) {
        dismissDialog();
        if (!StringUtils2.isEmpty(errorMsg)) {
            ToastUtils2.showError(errorMsg);
        }
    }

    @Override
    public void getBalanceSuccess(BalanceEntity.Balance balance, boolean andPay) {
        this.mBalance = balance;
        // A null balance leaves the label unchanged and makes isBalanceEnough false, so the
        // channel path is taken.
        if (balance != null) {
            if (!StringUtils2.isEmpty(balance.getBalance())) {
                tvBalance.setText(GenderUtils.formatMoney(balance.getBalance()) + "元");
            }
        }


        if (isBalanceEnough()) {
            llytChannel.setVisibility(View.GONE);
            // Hides the channel list and builds a new password dialog for paying from the balance.
            initPasswordDialog();
        } else {
            // Channels are fetched only while the list is empty; later refreshes reuse the loaded
            // list and its selection.
            if (mAdapterChannel.getData() == null || mAdapterChannel.getData().size() <= 0) {
                getPresenter().queryChannels();
            }
            llytChannel.setVisibility(View.VISIBLE);
            // Shows the part the channel must pay, which is the order amount minus the balance.
            tvPayAmount.setText(calculatePayAmount() + "元");
        }

        // When payment follows, the progress dialog stays up and gotoPay dismisses it.
        if (andPay) {
            gotoPay();
        } else {
            dismissDialog();
        }
    }

    @Override
    public void showUnsetPayPasswordDialog(String title) {
        dismissDialog();
        // Built once; later calls only show it again if it is not already visible.
        if (mUnsetPayPasswordDialog == null) {
            mUnsetPayPasswordDialog = new CommonDialog
                    .CommonDialogBuilder(this)
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setShowCancelButton(true)
                    .setCancelText("暂不设置")
                    .setConfirmText("去设置")
                    .setContentText("账户未设置支付密码，无法使用该功能，请设置支付密码后再使用。是否去设置支付密码？")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            ActivityNavigator.start(CheckoutActivity.this, ChangeTranPwdActivity.class);
                        }
                    }).create();
        }

        if (mUnsetPayPasswordDialog != null && !mUnsetPayPasswordDialog.isShowing()) {
            mUnsetPayPasswordDialog.show();
        }
    }


    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        // Payment starts with a balance refresh (andPay true) rather than at once, so the choice
        // between balance and channel rests on a fresh balance.
        if (view.getId() == R.id.btn_submit) {
            showDialog();
            getBalance(true);
        }
    }

    private void gotoPay() {
        dismissDialog();
        // On the balance path the password dialog collects the password and onInputOver continues
        // the payment; on the channel path the order is sent directly.
        if (isBalanceEnough()) {
            if (mPasswordDialog != null && !mPasswordDialog.isShowing()) {
                mPasswordDialog.show();
            }
        } else {
            sendOrder();
        }
    }


    private void sendOrder() {
        // Nothing is sent without a selected channel, for example when no channels have loaded.
        if (mChannel == null) {
            showToast("请选择支付渠道");
            return;
        }

        // Channel ids containing "WX_APP" require the com.tencent.mm package to be installed
        // before the order is sent.
        if (mChannel.getChannelId().contains("WX_APP")) {
            if (!AppUtils.isAppInstalled("com.tencent.mm")) {
                showToast("请安装微信");
                return;
            }
        }

        Map<String, Object> options = new ArrayMap<>();
        // recAmount is the shortfall the channel pays and payAmount is the full order amount; with
        // balance 30 and order 100, recAmount is the formatted 70.0 and payAmount stays 100.
        options.put("recAmount", calculatePayAmount());
        options.put("payAmount", mPayParam.getOrderAmount());
        options.put("cardId", mPayParam.getCardId());
        options.put("payExternNo", mPayParam.getPayExternNo());
        options.put("merchId", mPayParam.getMerchId());
        options.put("channel", mChannel.getChannelId());
        options.put("tradeChannel", "APP");

        showDialog();
        // The result arrives in charge4PeacefulDoctorSuccess or charge4PeacefulDoctorError, and
        // both close the progress dialog.
        getPresenter().charge4PeacefulDoctor(options);
    }


    private void initPasswordDialog() {
        mPasswordDialog = new PasswordDialog(this);
        mPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onDialogCreate() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onForget() {
                ActivityNavigator.start(CheckoutActivity.this, ResetTranPwdActivity.class);
            }

            @Override
            public void onInputOver(String password) {
                // The password dialog is closed before the token request so that the progress
                // dialog is visible.
                if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                    mPasswordDialog.dismiss();
                }

                //获取token
                showDialog();
                // The typed password goes to the presenter, which hands it back with a token in
                // feathTokenSuccess for encryption.
                getPresenter().fetchToken(password);
            }
        });
        // Cancelling the dialog only ends the attempt; no payment request is sent.
        mPasswordDialog.setCancelable(true);
    }

    @Override
    public void feathTokenSuccess(String password, UPPToken token) {
        // Balance payment uses recAmount "0" and no channel, with the password encrypted with the
        // fetched token. The progress dialog shown in onInputOver stays up until the charge
        // callback.
        Map<String, Object> options = new ArrayMap<>();
        options.put("recAmount", "0");
        options.put("payAmount", mPayParam.getOrderAmount());
        options.put("cardId", mPayParam.getCardId());
        options.put("payExternNo", mPayParam.getPayExternNo());
        options.put("merchId", mPayParam.getMerchId());
        options.put("accountPwd", new PasswordEncryptor().encrypt(token.getToken(), password));
        options.put("tradeChannel", "APP");
        getPresenter().charge4PeacefulDoctor(options);
    }


    //支付遇到异常
    @Override
    public void charge4PeacefulDoctorError(String errorMsg) {
        dismissDialog();
        ToastUtils2.showError(errorMsg);
    }

    @Override
    public void charge4PeacefulDoctorSuccess(Object payParam) {
        // isBalanceEnough is checked again against the same stored balance to tell which path made
        // this charge; a balance charge is already complete here.
        if (isBalanceEnough()) {
            dismissDialog();
            afterPaySuccess();
        } else {
            dismissDialog();
            // On the channel path, payParam is turned into JSON and handed to the payment SDK for
            // the chosen channel.
            String jsonString = com.alibaba.fastjson.JSON.toJSONString(payParam);
            TaltaLioTask.getInstance().payByChannel(this, jsonString, new PayResuleListener() {
                @Override
                public void payResp(RespBean respBean) {
                    if (respBean != null) {
                        // Only error code 9000 counts as paid. Any other result shows the SDK
                        // message or a generic unknown-result toast, and the screen stays open.
                        if (respBean.getErrCode() == 9000) {
                            afterPaySuccess();
                        } else {
                            if (!StringUtils2.isEmpty(respBean.getMessage())) {
                                showToast(respBean.getMessage());
                            } else {
                                showToast("支付结果未知");
                            }
                        }
                    } else {
                        showToast("支付结果未知");
                    }
                }
            });
        }

    }

    private void afterPaySuccess() {
        // Returns the order's return URL to the caller with RESULT_OK; with no order, nothing is
        // returned and the screen stays open.
        if (mPayParam != null) {
            Intent i = new Intent();
            i.putExtra("url", mPayParam.getReturnUrl());
            setResult(RESULT_OK, i);
            finish();
        }
    }

    @Override
    public void queryMerchInfoError(String errorMsg) {
        if (!StringUtils2.isEmpty(errorMsg)) {
            ToastUtils2.showError(errorMsg);
        }
    }

    @Override
    public void queryMerchInfoSuccess(MerchInfoEntity.MerchInfo merchInfo) {
        // An empty merchant object is treated as an error with an empty message, which shows no
        // toast.
        if (merchInfo == null || StringUtils2.isEmptyObject(merchInfo)) {
            queryMerchInfoError("");
        } else {
            tvHospitalName.setText(merchInfo.getMerchName());
        }
    }

    /**
     * True only when both values are present, both parse as floats, and the balance is at least
     * the order amount. For example, balance "50.00" and order "50" give true, and an unparsable
     * value gives false.
     */
    private boolean isBalanceEnough() {
        if (mBalance != null && !StringUtils2.isEmpty(mBalance.getBalance()) &&
                mPayParam != null && !StringUtils2.isEmpty(mPayParam.getOrderAmount())) {

            String balance = mBalance.getBalance();
            String payAmount = mPayParam.getOrderAmount();

            Float money = 0.0f;
            Float amount = 0.0f;
            try {
                money = Float.valueOf(balance);
                amount = Float.valueOf(payAmount);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return false;
            }
            return money >= amount;
        }
        return false;
    }


    /**
     * Returns the part of the order the balance can't cover, formatted, or "0.00" when the balance
     * covers it or a value won't parse.
     */
    private String calculatePayAmount() {
        // A missing balance counts as 0, so the whole order is paid through the channel.
        String balance = mBalance == null || mBalance.getBalance() == null ? "0" : mBalance.getBalance();
        String payAmount = mPayParam.getOrderAmount();

        Float money = 0.0f;
        Float amount = 0.0f;
        try {
            money = Float.valueOf(balance);
            amount = Float.valueOf(payAmount);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return "0.00";
        }

        // Example: balance "30" and order "100.5" give 70.5, passed as "70.5" to formatMoney; a
        // balance of "200" gives "0.00".
        return amount > money ? GenderUtils.formatMoney(String.valueOf(amount - money)) : "0.00";
    }

    /**
     * Static builder for the launch intent; the order travels as a Serializable extra under
     * "payParam", the key that onInitialization reads.
     */
    public static Intent getIntent(Context context, PayEntity.Pay payParam) {
        Intent intent = new Intent(context, CheckoutActivity.class);
        intent.putExtra("payParam", payParam);
        return intent;
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_checkout;
    }

    @Override
    protected int initStatusBarColor() {
        return android.R.color.white;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }
}
