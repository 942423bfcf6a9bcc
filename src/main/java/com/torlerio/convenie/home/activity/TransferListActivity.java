/*
 * Screen with entry points for person transfer, family transfer, the income QR code, bank
 * withdrawal and returning a hospital balance. The balance return is a chain of steps.
 * getRecentHosp loads the latest treatment hospital into hospRecent, and checkRecentHosp stops
 * with a toast when that hospital has no merchant name. getHospBalance then loads its balance into
 * hospBalance, showHospBalanceTrans asks for confirmation, and hospBalanceTrans posts the return.
 * The loading dialog opened by getRecentHosp is closed at whichever step ends the chain. After a
 * successful return, confirming the success dialog refreshes the session's UppInfo and re-queries
 * the balance, which leads back to the confirmation step.
 */
package com.torlerio.convenie.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.adapter.TransferAdapter;
import com.torlerio.convenie.home.bean.HospBalance;
import com.torlerio.convenie.home.bean.HospRecent;
import com.torlerio.convenie.home.bean.TransferRecord;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

public class TransferListActivity extends BaseActivity {
    @BindView(R.id.transfer_list_family)
    View mFamily;
    @BindView(R.id.transfer_list_transfer)
    View mTransfer;
    @BindView(R.id.transfer_list_bankup)
    View mBankUp;
    @BindView(R.id.transfer_list_income)
    View mIncome;
    @BindView(R.id.transfer_balance)
    View mBalance;
    private TransferAdapter mAdapter;
    /**
     * Filled by getUserList, which clears it before adding, so repeated calls replace the rows
     * instead of appending duplicates.
     */
    private List<TransferRecord> mDatas = new ArrayList<>();
    /**
     * Created lazily on the first successful return and reused afterwards.
     */
    private CommonDialog mTransSuccessDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class's onCreate already runs with
        // this content view in place.
        setContentView(R.layout.activity_transfer_list);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("转账与退款", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();
        // Transfer, family and bank withdrawal require real-name status, while the income QR code
        // only requires login.
        mTransfer.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireRealName(TransferListActivity.this, true)) {
                    ActivityNavigator.startActivity(TransferListActivity.this,
                            TransferPersonActivity.class);
                }
            }
        });
        mFamily.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireRealName(TransferListActivity.this, true)) {
                    ActivityNavigator.startActivity(TransferListActivity.this,
                            TransferFamilyActivity.class);
                }
            }
        });
        mIncome.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireLogin(TransferListActivity.this)) {
                    ActivityNavigator.startActivity(TransferListActivity.this,
                            MyQrcodeActivity.class);
                }
            }
        });
        mBankUp.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireRealName(TransferListActivity.this, true)) {
                    ActivityNavigator.startActivity(TransferListActivity.this,
                            CashActivity.class);
                }
            }
        });
        // The balance entry starts the hospital balance chain only after the real-name check
        // passes.
        mBalance.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (UserSession.getInstance().requireRealName(TransferListActivity.this, true)) {
                    getRecentHosp();
                }
            }
        });
    }

    @Override
    public void doRefresh() {
    }

    /**
     * Posts an empty parameter map; only a "000000" code replaces mDatas, and a null parsed list
     * leaves it empty while the adapter is still notified. On errors the exception is only logged
     * and the current rows stay.
     */
    public void getUserList() {
        RequestHelper.post("portal.app.recentTransfer", new HashMap(), new ResponseCallback<XBaseResponse>(RequestContext.get()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if (response != null && "000000".equals(response.getRespCode())) {
                    mDatas.clear();
                    ArrayList<TransferRecord> list = ResponseParser.parseList
                            (response, TransferRecord.class);

                    if (list != null) {
                        mDatas.addAll(list);
                    }
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void doDestory() {

    }

    /**
     * Shared between the chain's asynchronous callbacks, and every outcome of getRecentHosp
     * overwrites hospRecent, so a failed query never keeps an earlier hospital.
     */
    HospRecent hospRecent;
    /**
     * Assigned only when the balance query returns "000000", and parseObject may yield null there,
     * which showHospBalanceTrans reports as no balance.
     */
    HospBalance hospBalance;

    public void getRecentHosp() {
        // Opens the loading dialog that the later steps are responsible for closing.
        showDialog();
        RequestHelper.post("portal.app.queryRecentTreatHosp", new HashMap(), false, new ResponseCallback<XBaseResponse>(RequestContext.get()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // A network error is treated like having no hospital, so checkRecentHosp closes
                // the dialog and shows the toast.
                hospRecent = null;
                checkRecentHosp();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if (response != null && "000000".equals(response.getRespCode())) {
                    List<HospRecent> list = ResponseParser.parseList(response, HospRecent.class);
                    // Only the first entry is used; with two hospitals returned, index 0 wins and
                    // the other is ignored.
                    if (list != null && list.size() > 0) {
                        hospRecent = list.get(0);
                    } else {
                        hospRecent = null;
                    }
                } else {
                    hospRecent = null;
                }
                // checkRecentHosp runs before the error handler, and the loading dialog is
                // additionally closed whenever handleError returns true.
                checkRecentHosp();
                if (ResponseErrorHandler.handleError(response)) {
                    dismissDialog();
                }
            }
        });
    }

    public void checkRecentHosp() {
        // A hospital counts as usable only with a non-empty merchant name, even though the
        // following requests send its merchId.
        if (hospRecent == null || StringUtils2.isEmpty(hospRecent.getMerchName())) {
            dismissDialog();
            ToastUtils2.show(this, "没有最近就诊医院，无法进行余额回传");
        } else {
            getHospBalance();
        }
    }

    /**
     * The error path and a null response still reach showHospBalanceTrans, which closes the
     * loading dialog and judges the stored hospBalance. A non-success code closes the loading
     * dialog and goes to the error handler.
     */
    private void getHospBalance() {
        // Assumes hospRecent is non-null, which holds because checkRecentHosp and the success
        // dialog reach this method only after a valid hospital was stored.
        Map<String, String> map = new HashMap<>();
        map.put("merchId", hospRecent.getMerchId());
        RequestHelper.post("portal.app.queryHospAccountBalance", map, false, new ResponseCallback<XBaseResponse>(RequestContext.get()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                showHospBalanceTrans();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                if (response != null) {
                    if ("000000".equals(response.getRespCode())) {
                        hospBalance = ResponseParser.parseObject(response, HospBalance.class);
                        showHospBalanceTrans();
                    } else {
                        // The dialog is closed here because this path skips showHospBalanceTrans,
                        // which would otherwise close it.
                        dismissDialog();
                        ResponseErrorHandler.handleError(response);
                    }
                } else {
                    showHospBalanceTrans();
                }
            }
        });
    }

    /**
     * Re-checks merchId because this runs later from the confirmation dialog's button, not
     * directly after the hospital query.
     */
    private void hospBalanceTrans() {
        if (hospRecent == null || StringUtils2.isEmpty(hospRecent.getMerchId())) {
            ToastUtils2.show(this, "没有最近就诊医院");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("merchId", hospRecent.getMerchId());
        RequestHelper.post("portal.app.balanceReturn",
                map, false, new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    // onBefore and onAfter wrap the request with the loading dialog, so it closes
                    // on success, error and null response alike.
                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                        showDialog();
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                        dismissDialog();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        showToast("医院余额转出失败");
                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        if (response != null) {
                            if ("000000".equals(response.getRespCode())) {
                                showTransSuccessDialog();
                            } else {
                                // The generic failure toast appears only when handleError returns
                                // false for the non-success response.
                                if (!ResponseErrorHandler.handleError(response)) {
                                    showToast("医院余额转出失败");
                                }
                            }
                        } else {
                            showToast("医院余额转出失败");
                        }
                    }
                });

    }

    /**
     * Built once and updated in place on later balance checks.
     */
    private CommonDialog hospAmountTransDialog;

    private void showHospBalanceTrans() {
        // Closes the loading dialog first, so each exit below leaves no spinner behind.
        dismissDialog();
        // Three cases mean there is nothing to move: a missing balance, an amount rejected by
        // isInvalidAmount, or the literal "-" as the out-of-treatment balance.
        if (hospBalance == null ||
                StringUtils2.isInvalidAmount(hospBalance.getOutTreatBalance()) ||
                TextUtils.equals("-", hospBalance.getOutTreatBalance())) {
            ToastUtils2.show(this, "暂无充足余额转出");
            return;
        }
        // On reuse only the title and text are reset, so after a new query the dialog shows the
        // current hospital name and amount, and the confirm listener stays the same.
        if (hospAmountTransDialog == null) {
            hospAmountTransDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setTitleText(hospRecent.getMerchName())
                    .setContentText("是否将当前医院余额：" + hospBalance.getOutTreatBalance() +
                            "元转出到通用预交金账户")
                    .setCancelText("取消")
                    .setConfirmText("确认")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            hospBalanceTrans();
                        }
                    })
                    .create();
        } else {
            hospAmountTransDialog.setTitleText(hospRecent.getMerchName());
            hospAmountTransDialog.setContentText("是否将当前医院余额：" + hospBalance.getOutTreatBalance() +
                    "元转出到通用预交金账户");
        }
        // Showing is skipped while the dialog is already visible or the activity is finishing,
        // since a window cannot be shown for a finishing activity.
        if (!hospAmountTransDialog.isShowing() && !isFinishing()) {
            hospAmountTransDialog.show();
        }
    }

    /**
     * The dialog cannot be cancelled by back press or an outside touch and has no cancel button,
     * so the confirm button is the only way to close it.
     */
    private void showTransSuccessDialog() {
        if (mTransSuccessDialog == null) {
            mTransSuccessDialog = new CommonDialog.CommonDialogBuilder(TransferListActivity.this)
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setShowCancelButton(false)
                    .setContentText("医院余额已转出到通用预交金账户，交易结果请稍后查看")
                    .setConfirmText("好的")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            // Confirming refreshes the session's UppInfo and re-queries the
                            // balance. That ends in either the insufficient-balance toast or the
                            // confirmation dialog with the new amount.
                            queryUppInfo();
                            getHospBalance();
                        }
                    })
                    .create();
        }
        mTransSuccessDialog.show();
    }

    /**
     * Stores the parsed UppInfo in UserSession only for a "000000" code and a non-null result,
     * then passes every response, including null, to the error handler.
     */
    private void queryUppInfo() {
        RequestHelper.post("portal.app.queryUppInfo",
                new HashMap(), false, new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        if (response != null) {
                            if ("000000".equals(response.getRespCode())) {
                                UppInfo uppInfo = ResponseParser.parseObject(response, UppInfo.class);
                                if (uppInfo != null) {
                                    UserSession.getInstance().setUppInfo(uppInfo);
                                }
                            }
                        }
                        ResponseErrorHandler.handleError(response);
                    }
                });
    }
}
