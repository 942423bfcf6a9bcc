/*
 * Shows one bill in two stages. First, fields of the Bill passed under the "bill" extra are
 * written to the views. Then a detail request keyed by the bill's linkSn fills the own-account and
 * counterparty rows. State and trade-type code strings map to icons and Chinese labels through
 * switches, and codes not listed leave those views at their layout defaults. The @BindView fields
 * must be bound before doInitView touches them.
 */
package com.torlerio.convenie.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.BarUtils;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.Bill;
import com.torlerio.convenie.home.bean.BillDetail;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DateUtils2;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.format.CardNoUtils;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class BillDetailActivity extends BaseActivity {

    /**
     * Switched between the fail and success drawables by the state code.
     */
    @BindView(R.id.ivState)
    ImageView ivState;

    /** 金额 */
    @BindView(R.id.bill_detail_amount)
    TextView mAmount;
    /** 状态 */
    @BindView(R.id.bill_detail_state)
    TextView mState;
    /** 交易后余额 */
    @BindView(R.id.bill_detail_balance)
    TextView mBalance;
    /** 交易后余额 */
    @BindView(R.id.ll_blance)
    LinearLayout mBalanceLayout;
    /** 交易类型 */
    @BindView(R.id.bill_detail_type)
    TextView mType;
    /** 交易时间 */
    @BindView(R.id.bill_detail_time)
    TextView mTime;
    /** 流水号 */
    @BindView(R.id.bill_detail_flow)
    TextView mFlow;
    /** 渠道 */
    @BindView(R.id.bill_detail_platform_layout)
    LinearLayout mPlatformLayout;
    /** 渠道 */
    @BindView(R.id.bill_detail_platform)
    TextView mPlatform;

    /** 账单 */
    Bill mBill;
    /** 对方账户 */
    @BindView(R.id.bill_detail_account_layout)
    LinearLayout mAccountLayout;
    /** 对方账户名 */
    @BindView(R.id.bill_detail_account_name)
    TextView mAccountName;
    /** 对方账号 */
    @BindView(R.id.bill_detail_account)
    TextView mAccount;
    /** 本户账户 */
    @BindView(R.id.bill_detail_myaccount_layout)
    LinearLayout mMyAccountLayout;
    /** 本户账户名 */
    @BindView(R.id.bill_detail_myaccount_name)
    TextView mMyAccountName;
    /** 本户账号 */
    @BindView(R.id.bill_detail_myaccount)
    TextView mMyAccount;

    @Override
    protected int initStatusBarColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate so the views exist for whatever the base
        // activity runs during its own onCreate.
        setContentView(R.layout.activity_bill_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        BarUtils.setStatusBarLightMode(this, true);
        initToolbarView();
        // Null when the activity was started without the extra. In that case no field is filled
        // and getDetail returns early.
        mBill = (Bill) getIntent().getSerializableExtra("bill");
        if (mBill != null) {
            if (!StringUtils2.isEmpty(mBill.getAftAmount())) {
                // The balance carries a "元" suffix, while the amount below is shown without one.
                mBalance.setText(GenderUtils.formatAmount( mBill.getAftAmount()) + "元");
            }
            // An exception in any step below is printed, and the steps after it are skipped, so
            // later fields keep their layout defaults.
            try {
                if (!StringUtils2.isEmpty(mBill.getAmount())) {
                    mAmount.setText(GenderUtils.formatAmount( mBill.getAmount()));
                }
                // The state is read only when the mode is also non-empty. Codes "01" and "02" show
                // the balance row, "00", "03" and "04" hide it, and any other code changes
                // nothing.
                if (!StringUtils2.isEmpty(mBill.getState()) && !StringUtils2.isEmpty(mBill.getMode())) {
                    switch (mBill.getState()) {
                        case "00":
                            ivState.setImageResource(R.drawable.icon_fail);
                            mState.setText("未知状态");
                            mBalanceLayout.setVisibility(View.GONE);
                            break;
                        case "01":
                            ivState.setImageResource(R.drawable.icon_fail);
                            mState.setText("处理中");
                            mBalanceLayout.setVisibility(View.VISIBLE);
                            break;
                        case "02":
                            ivState.setImageResource(R.drawable.icon_success2);
                            mState.setText("交易成功");
                            mBalanceLayout.setVisibility(View.VISIBLE);
                            break;
                        case "03":
                            ivState.setImageResource(R.drawable.icon_fail);
                            mState.setText("交易异常");
                            mBalanceLayout.setVisibility(View.GONE);
                            break;
                        case "04":
                            ivState.setImageResource(R.drawable.icon_fail);
                            mState.setText("交易失败");
                            mBalanceLayout.setVisibility(View.GONE);
                            break;
                    }
                }
                if (!StringUtils2.isEmpty(mBill.getTradeType())) {
                    switch (mBill.getTradeType()) {
                        case "01":
                            mType.setText("充值");
                            break;
                        case "02":
                            mType.setText("提现");
                            break;
                        case "03":
                            // Type "03" is split by trade mode: "04" shows 院内下载, and any other
                            // value, null included, shows 消费.
                            if(TextUtils.equals(mBill.getTradeMode(), "04")) {
                                mType.setText("院内下载");
                            } else {
                                mType.setText("消费");
                            }
                            break;
                        case "04":
                            mType.setText("消费冲正");
                            break;
                        case "05":
                            mType.setText("退货");
                            break;
                        case "06":
                            mType.setText("冻结");
                            break;
                        case "07":
                            mType.setText("解冻");
                            break;
                        case "08":
                            mType.setText("转出");
                            break;
                        case "09":
                            mType.setText("转入");
                            break;
                        case "10":
                            mType.setText("提现银行卡");
                            break;
                        case "11":
                            mType.setText("院内退回");
                            break;
                        case "12":
                            mType.setText("充值（医保返还）");
                            break;
                        case "13":
                            mType.setText("手工对账");
                            break;
                    }
                }
                if (!StringUtils2.isEmpty(mBill.getCreateDate())) {
                    // The date and time are joined and parsed as one yyyyMMddHHmmss string, so an
                    // 8-digit date plus a 6-digit time becomes year, month, day, hour and minute,
                    // with seconds dropped.
                    mTime.setText(DateUtils2.formatDate(mBill.getCreateDate() + mBill.getCreateTime(), "yyyyMMddHHmmss", "yyyy年MM月dd日 HH:mm"));
                }
                if (!StringUtils2.isEmpty(mBill.getTraceNo())) {
                    mFlow.setText(mBill.getTraceNo());
                }
                if (!StringUtils2.isEmpty(mBill.getMerchName())) {
                    mPlatform.setText(mBill.getMerchName());
                    // The channel row is made visible only when a merchant name is present.
                    mPlatformLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Runs after the intent fields are shown, even when the try block stopped early.
        getDetail();
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }

    private void initToolbarView() {
        findViewById(R.id.llyt_tool_bar_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ((ImageView)findViewById(R.id.bt_tool_bar_left)).setImageResource(R.drawable.icon_arrow_left_black);
        ((TextView)findViewById(R.id.tv_tool_bar_title)).setTextColor(getResources().getColor(R.color.black));
        ((TextView)findViewById(R.id.tv_tool_bar_title)).setText("账单详情");
    }

    /** 获取账单详情 */
    public void getDetail() {
        // Without a bill there is no linkSn to query.
        if (mBill == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("linkSn", mBill.getLinkSn());
        // No loading dialog is shown. Errors and codes other than "000000" do nothing, so the
        // screen keeps only the data from the intent.
        RequestHelper.post(
                "portal.app.pre.trans.detail",
                params,
                new ResponseCallback<XBaseResponse>(RequestContext.getInstance()){
                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    @Override
                    public void onResponse(XBaseResponse xResponse, int i) {
                        if (xResponse != null) {
                            if ("000000".equals(xResponse.getRespCode())) {
                                BillDetail entity = ResponseParser.parse(xResponse, BillDetail.class);
                                if (entity != null) {
                                    setBillDetail(entity);
                                }
                            }
                        }
                    }
                }
        );
    }

    /** 设置详情数据 */
    public void setBillDetail(BillDetail entity) {
        // The counterparty row is revealed only when a name is present, and that name goes into
        // mAccount.
        if (!StringUtils2.isEmpty(entity.getOtherUserName())) {
            mAccountLayout.setVisibility(View.VISIBLE);
            mAccount.setText(entity.getOtherUserName());
        }
        // Builds the own-account text as the user name followed by the formatted card number in
        // parentheses, for example name(card). The row becomes visible only when a user name
        // exists, so with a card alone the text is set on a row that may stay hidden.
        String s = "";
        if (!StringUtils2.isEmpty(entity.getUserName())) {
            mMyAccountLayout.setVisibility(View.VISIBLE);
            s += entity.getUserName();
        }
        if (!StringUtils2.isEmpty(entity.getCardNo())) {
            s += "(" + CardNoUtils.formatCardNo(entity.getCardNo()) + ")";
        }
        // When both parts are empty, the existing text is left as it is.
        if (!StringUtils2.isEmpty(s)) {
            mMyAccount.setText(s);
        }
    }
}
