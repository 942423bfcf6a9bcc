/*
 * Lets the user send money from their own account to a family member's card. doInitView wires up
 * the amount inputs and the password dialog, and starts a first account query. The family entry
 * comes either from the launching intent or from TransferFamilyListActivity through
 * onActivityResult. Tapping the title bar checks the amount and opens the password dialog. The
 * typed password goes to feathToken, which fetches a token and hands it to transfer; transfer
 * encrypts the password with that token and posts the request. The amount has two sources: a typed
 * value wins, and otherwise the preset selected in the grid is used.
 */
package com.torlerio.convenie.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.adapter.ChargeStepOneAdapter;
import com.torlerio.convenie.home.bean.FamilyVO;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.home.bean.Success;
import com.torlerio.convenie.home.bean.SuccessItem;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.activity.ChangeTranPwdActivity;
import com.torlerio.convenie.mine.activity.ResetTranPwdActivity;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.mine.session.FamilyCache;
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
import com.torlerio.convenie.utils.encrypt.CardNoUtils;
import com.torlerio.convenie.utils.encrypt.PasswordEncryptor;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.dialog.PasswordDialog;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 页面功能 转账
 * -----------------------------------------
 */
public class TransferFamilyActivity extends BaseActivity {

    @BindView(R.id.transfer_family_icon)
    ImageView mFamilyIcon;
    @BindView(R.id.transfer_family_account)
    TextView mFamilyAccount;
    @BindView(R.id.transfer_family_remark)
    EditText mFamilyRemark;
    @BindView(R.id.transfer_family_fast_money)
    GridView mFastMoney;
    @BindView(R.id.transfer_family_amount)
    ClearEditText mFamilyAmount;
    @BindView(R.id.transfer_family_balance)
    TextView mFamilyBalance;
    /**
     * Adapter for the preset amounts. Its selector holds the chosen index, or -1 when none is
     * chosen, and each place that reads the amount falls back to it when the text field is empty.
     */
    private ChargeStepOneAdapter mAdapter;
    /**
     * Family entry that receives the money. It stays null until it arrives from the intent or the
     * picker, and each step that sends money stops with a toast while it is null.
     */
    FamilyVO familyVO;
    private PasswordDialog mPasswordDialog;
    private List<String> mData;
    /**
     * Request codes that onActivityResult uses to tell a picker result from a password-setup
     * result.
     */
    private static final int REQUEST_FOR_FAMILY = 101;
    private static final int REQUEST_FOR_PWD = 11;
    CommonDialog mSweetAlertDialog;
    CommonTitleBarManager commonTitleBarManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base class's onCreate runs, so it is already in place while
        // that method executes.
        setContentView(R.layout.activity_transfer_family);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // The title bar's right-hand click is the submit action. Its colour is only a hint set by
        // checkEnable, so the click handler repeats every check itself.
        commonTitleBarManager = new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("向亲情账号转账", R.color.topbar_text_color_black))
                .setTitle("转账")
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        try {
                            if (familyVO == null) {
                                showToast("请选择亲情账户");
                                return;
                            }
                            String amount = mFamilyAmount.getText().toString();
                            // With nothing typed, the preset chosen in the grid supplies the
                            // amount. For example, an empty field with selector 1 gives "300".
                            if (StringUtils2.isEmpty(amount) && mAdapter.getSelector() >= 0)
                                amount = (String) mAdapter.getItem(mAdapter.getSelector());
                            if (StringUtils2.isEmpty(amount)) {
                                showToast("请输入转账金额");
                                return;
                            }
                            // Double.parseDouble throws for text such as "." or "1.2.3"; that
                            // lands in the catch below, which shows the invalid-amount toast.
                            // Values that parse but fall under 0.01, such as "0.001", are refused
                            // here.
                            if (Double.parseDouble(amount) < 0.01) {
                                showToast("转账金额必须大于0.01元");
                                return;
                            }
                            // This only opens the password dialog; the request itself starts from
                            // the dialog's onInputOver.
                            if (mPasswordDialog != null)
                                mPasswordDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("请输入正确的金额");
                        }
                    }
                })
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        // The title starts in the disabled tint, and checkEnable switches it once both a family
        // entry and an amount are present.
        commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
        mFamilyIcon.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Opens the family picker, whose choice comes back through onActivityResult under
                // REQUEST_FOR_FAMILY.
                ActivityNavigator.startForResult(TransferFamilyActivity.this, TransferFamilyListActivity.class, REQUEST_FOR_FAMILY);
            }
        });

        // The caller may pass in a family entry. Without one, familyVO stays null and the user
        // must pick one.
        familyVO = (FamilyVO) getIntent().getSerializableExtra("familyVO");
        setFamily();

        mData = new ArrayList<>();
        mData.add("100");
        mData.add("300");
        mData.add("500");
        mAdapter = new ChargeStepOneAdapter(this, mData, R.layout.item_charge_step_one_grid);
        mFastMoney.setAdapter(mAdapter);
        mFastMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Choosing a preset empties the typed amount so the two inputs never both hold a
                // value. Emptying the text keeps the selector, because afterTextChanged only
                // resets it for non-empty text.
                mFamilyAmount.setText("");
                mFamilyAmount.clearFocus();
                mAdapter.setSelector(position);
                mAdapter.notifyDataSetChanged();
                clearSoftKeyWindow(mFamilyAmount);
                checkEnable();
            }
        });
        mFamilyAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Focusing the field to type drops any selected preset, leaving the typed value as
                // the only source of the amount.
                if (b) {
                    mAdapter.setSelector(-1);
                    mAdapter.notifyDataSetChanged();
                    checkEnable();
                }
            }
        });
        mFamilyAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                checkEnable();
                // Typing any character also drops the preset, which covers edits made without a
                // fresh focus change. The check against -1 avoids redrawing the grid on every
                // keystroke.
                if (editable.toString().length() > 0 && mAdapter.getSelector() != -1) {
                    mAdapter.setSelector(-1);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
        mPasswordDialog = new PasswordDialog(this);
        mPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onInputOver(String password) {
                // The password is not sent yet. A token is fetched first, and the dialog closes
                // straight away while that request runs.
                feathToken(password);
                if (mPasswordDialog != null && mPasswordDialog.isShowing())
                    mPasswordDialog.dismiss();
            }

            @Override
            public void onDialogCreate() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onForget() {
                // A forgotten password leads to the reset screen, and this screen stays open
                // underneath.
                ActivityNavigator.start(TransferFamilyActivity.this, ResetTranPwdActivity.class);
            }
        });
        // Loads account info and balance; the response also triggers the payment-password check in
        // setPwdSetting.
        queryUppInfo();
    }

    /**
     * When the session's cipher flag is 0, a blocking dialog offers two choices: leave this
     * screen, or open ChangeTranPwdActivity. The dialog is built once and reused on later calls.
     * Any other flag value shows nothing.
     */
    public void setPwdSetting() {
        if (UserSession.getInstance().getCipherFlagValue() == 0) {
            if (mSweetAlertDialog == null) {
                // Back and outside touches cannot dismiss this dialog, so the user has to choose
                // one of its two buttons.
                mSweetAlertDialog = new CommonDialog.CommonDialogBuilder(this)
                        .setCancelable2(false)
                        .setCanceledOnTouchOutside2(false)
                        .setShowCancelButton(true)
                        .setConfirmText("去设置")
                        .setContentText("您尚未设置支付密码，设置支付密码后方可转账。")
                        .setCancelText("取消")
                        .setSecondaryListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                doAfterBack();
                            }
                        })
                        .setConfirmListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                // The result returns under REQUEST_FOR_PWD. Success re-runs
                                // queryUppInfo, which calls this method again; any other result
                                // closes the screen.
                                ActivityNavigator.startForResult(TransferFamilyActivity.this, ChangeTranPwdActivity.class,
                                        REQUEST_FOR_PWD);
                            }
                        }).create();
            }
            mSweetAlertDialog.show();
        }
    }

    /**
     * 显示所选的亲情账户
     */
    public void setFamily() {
        // The tint is refreshed even when the entry is null. The label is only rewritten for a
        // non-null entry, so a null entry leaves the previous text in place.
        checkEnable();
        if (familyVO != null) {
            // Shows the holder name followed by the masked card number in brackets, both taken
            // from FamilyCache.
            mFamilyAccount.setText(FamilyCache.getInstance().getCardHolderName(familyVO) + "(" + FamilyCache.getInstance().getMaskedCardNo(familyVO) + ")");
        }
    }

    /**
     * The title gets the enabled tint only when a family entry is set and either the field has
     * input or a preset is selected. Every other state gets the disabled tint. Exceptions are
     * printed and swallowed, leaving the previous tint.
     */
    public void checkEnable() {
        try {
            if (familyVO != null) {
                if (!StringUtils2.isInputEmpty(mFamilyAmount)) {
                    commonTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);
                } else if (mAdapter.getSelector() >= 0) {
                    commonTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);
                } else {
                    commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
                }
            } else {
                commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First step of sending: asks the server for a token with an empty body, then passes the token
     * and the raw password to transfer. Only a "000000" respCode with a non-null token continues.
     * Every other outcome shows the load-failure message, unless ResponseErrorHandler reports that
     * it handled the non-success code itself.
     */
    public void feathToken(final String password) {
        if (familyVO == null) {
            ToastUtils2.show(this, "未找到转账用户");
            return;
        }
        // Both callbacks close the loader before doing anything else, so it does not outlive the
        // request.
        showDialog();
        RequestHelper.post("portal.app.fetchToken", new HashMap(), new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "加载失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    if ("000000".equals(response.getRespCode())) {
                        final UPPToken token = ResponseParser.parseObject(response, UPPToken.class);
                        if (token == null || token.getToken() == null) {
                            showError(response, "加载失败");
                        } else
                            transfer(password, token.getToken());
                    } else {
                        if (!ResponseErrorHandler.handle(response))
                            showError(response, "加载失败");
                    }
                } else {
                    showError(response, "加载失败");
                }
            }
        });
    }

    /**
     * Second step: builds the transfer request for the chosen family card and sends the password
     * encrypted with the token. On success it opens SuccessActivity with a receipt and then closes
     * this screen. The entry needs both a medical card and a family part, and a missing one stops
     * with a toast before any request is sent.
     */
    public void transfer(String paymentPwd, String token) {
        if (familyVO == null) {
            ToastUtils2.show(this, "未找到转账用户");
            return;
        }
        MedicalCardDTO medicalCardDTO = familyVO.getMedicalCardDTO();
        if (medicalCardDTO == null) {
            ToastUtils2.show(this, "未找到转账用户");
            return;
        }
        if (familyVO.getFamily() == null) {
            ToastUtils2.show(this, "未找到转账用户");
            return;
        }
        HashMap params = new HashMap<>();
        // Same source rule as the submit check: the typed text first, otherwise the selected
        // preset.
        String amount = mFamilyAmount.getText().toString();
        if (StringUtils2.isEmpty(mFamilyAmount.getText().toString()))
            amount = (String) mAdapter.getItem(mAdapter.getSelector());
        params.put("money", amount);
        // The card id is sent as text; concatenating it with an empty string converts whatever
        // type getId returns.
        params.put("toCardId", medicalCardDTO.getId() + "");
        params.put("toCardName", medicalCardDTO.getName());
        params.put("familyId", familyVO.getFamily().getFamilyId());
        String remark = mFamilyRemark.getText().toString().trim();
        // The remark is trimmed and sent only when it is non-blank, so input made only of
        // whitespace adds no field.
        if (!com.lorvivan.ehui.utils.StringUtils.isEmpty((CharSequence) remark)) {
            params.put("transferRemark", remark);
        }
        PasswordEncryptor encryptor = new PasswordEncryptor();
        // The plain password is replaced by its token-based encryption before it goes into params.
        paymentPwd = encryptor.encrypt(token, paymentPwd);
        params.put("accountPwd", paymentPwd);
        showDialog();
        // A network error here closes the loader and tells the user the result is unknown.
        RequestHelper.post("portal.app.transfer", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                showError(null, "网络异常，转账结果未知，请稍后查询余额确认");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    if ("000000".equals(response.getRespCode())) {
                        Intent it = new Intent(TransferFamilyActivity.this, SuccessActivity.class);
                        Success success = new Success();
                        success.setTitleBar("转账成功");
                        success.setTitle("转账成功");
                        List<SuccessItem> successItems = new ArrayList<>();
                        // The amount is read again when the response arrives, so the receipt shows
                        // whatever the inputs hold at that moment.
                        String amount = mFamilyAmount.getText().toString();
                        if (StringUtils2.isEmpty(mFamilyAmount.getText().toString()))
                            amount = (String) mAdapter.getItem(mAdapter.getSelector());
                        successItems.add(new SuccessItem("转账金额", amount + "元", true));
                        // The receipt shows the sender from the session and the receiver from the
                        // card, each as a name followed by a masked card number.
                        successItems.add(new SuccessItem("转出账户",
                                UserSession.getInstance().getDisplayName() +
                                        "(" + CardNoUtils.maskCardNo(UserSession.getInstance().getMaskedCardNo()) + ")", false));
                        successItems.add(new SuccessItem("对方账户",
                                medicalCardDTO.getName() + "(" + CardNoUtils.maskCardNo(medicalCardDTO.getCardNo()) + ")", false));
                        success.setMessage(successItems);
                        it.putExtra("success", success);
                        ActivityNavigator.startIntent(TransferFamilyActivity.this, it);
                        // Closes this screen after launching the success screen, so going back
                        // skips the finished form.
                        doAfterBackDelay();
                    } else {
                        if (!ResponseErrorHandler.handle(response))
                            showError(response, "转账失败");
                    }
                } else {
                    if (!ResponseErrorHandler.handle(response))
                        showError(response, "转账失败");
                }
            }
        });
    }

    /**
     * A success response with a body replaces the UppInfo stored in UserSession; a non-success
     * code goes to ResponseErrorHandler. Either way the password check runs and the balance label
     * is filled from the session, so a value stored earlier still shows after a failed response. A
     * network error skips both the check and the label.
     */
    public void queryUppInfo() {
        showDialog();
        RequestHelper.post("portal.app.queryUppInfo", new HashMap(), false, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null && "000000".equals(response.getRespCode())) {
                    UppInfo info = ResponseParser.parseObject(response, UppInfo.class);
                    if (info != null)
                        UserSession.getInstance().setUppInfo(info);
                } else {
                    ResponseErrorHandler.handle(response);
                }
                // Runs after the session update, so the check sees the latest stored info.
                setPwdSetting();
                UppInfo info = UserSession.getInstance().getUppInfo();
                if (info != null && info.getAvailableBalance() != null)
                    mFamilyBalance.setText(info.getAvailableBalance() + "元");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker returns its choice inside a Bundle stored under "bundle". That entry replaces
        // familyVO, and the label and tint are refreshed.
        if (requestCode == REQUEST_FOR_FAMILY && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("bundle");
            familyVO = (FamilyVO) bundle.getSerializable("familyVO");
            setFamily();
        }
        // Request codes 127, 128 and 129 are handled like REQUEST_FOR_PWD. Any result other than
        // RESULT_OK closes this screen, and success reloads the account info, which repeats the
        // password check.
        if (requestCode == 127 ||
                requestCode == 129 ||
                requestCode == 128 ||
                requestCode == REQUEST_FOR_PWD) {
            if (resultCode != RESULT_OK) {
                doAfterBack();
            } else {
                queryUppInfo();
            }
        }
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }
}
