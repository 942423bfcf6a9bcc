/*
 * Runs a wallet withdrawal screen that moves the available balance to a chosen bank card.
 * onInitialization wires the views and starts the presenter queries; the UppCashView callbacks
 * then fill in balance, cards, notices and limits. Withdrawal goes in order: validate, password
 * dialog, fetchUppToken, feathTokenSuccess (which encrypts the password with the token),
 * requestCashWithdraw, then requestCashSuccess or requestCashError. Shared fields hold the
 * selected card, the loaded card list, the full balance, the notice tip and the limit data that
 * later callbacks reuse. Activity results from the add-card and password screens send control back
 * into the queries or close the screen.
 */
package com.torlerio.convenie.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.adapter.CommonRecycleViewAdapter;
import com.torlerio.convenie.home.bean.Success;
import com.torlerio.convenie.home.bean.SuccessItem;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.activity.CardAddActivity;
import com.torlerio.convenie.mine.activity.ChangeTranPwdActivity;
import com.torlerio.convenie.mine.activity.ResetTranPwdActivity;
import com.torlerio.convenie.mine.bean.BankCard;
import com.torlerio.convenie.mine.bean.BankCardResponseBean;
import com.torlerio.convenie.mine.bean.CashLimitResponseBean;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.mine.presenter.WalletPresenter;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.mine.view.UppCashView;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.router.navigation.NavigationHelper;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DateUtils3;
import com.torlerio.convenie.utils.PaymentPrefs;
import com.torlerio.convenie.utils.StatusBarUtil;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.e.CardNoUtils;
import com.torlerio.convenie.utils.e.PasswordEncryptor;
import com.torlerio.convenie.weight.dialog.ChangeBankCardDialog;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.dialog.CountDownBankIntroDialog;
import com.torlerio.convenie.weight.dialog.PasswordDialog;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.lorvivan.ehui.image.utils.ImageDisplayHelper;
import com.lorvivan.ehui.ui.dialog.ConfirmDialog;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.StringUtils;
import com.lorvivan.ehui.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CashActivity extends BaseActivity<WalletPresenter> implements UppCashView {

    /**
     * Request code for the password setup screen; onActivityResult groups it with 127, 128 and
     * 129.
     */
    private static final int REQUEST_FOR_PWD = 11;

    /**
     * Kept as a field so the text watcher and setBank can recolour the right-hand title text
     * whenever the form's validity changes.
     */
    CommonTitleBarManager commonTitleBarManager;

    private PasswordDialog mPasswordDialog;

    @BindView(R.id.cash_name)
    TextView mCashName;

    @BindView(R.id.cash_id)
    TextView mCashId;

    @BindView(R.id.cash_balance)
    ClearEditText mCashBalance;

    @BindView(R.id.cash_card)
    TextView mCashCard;

    @BindView(R.id.tv_bank_notice)
    TextView mBankNotice;

    @BindView(R.id.iv_cash_tip)
    ImageView mCashTip;

    @BindView(R.id.cash_card_default)
    TextView mCashDefault;

    @BindView(R.id.cash_card_name)
    TextView mCashCardName;

    @BindView(R.id.cash_phone)
    TextView mCashPhone;

    @BindView(R.id.iv_cash_bank_logo)
    ImageView mBankLogo;

    @BindView(R.id.cash_tip)
    TextView tvCashTip;

    @BindView(R.id.tvAll)
    TextView tvAll;

    CommonDialog mSweetAlertDialog;


    /**
     * Cards from the latest queryBankCard response; loadBankSummary clears and refills it.
     */
    List<BankCard> mBankCards = new ArrayList<>();
    /**
     * Card the withdrawal goes to. validate refuses to proceed while it is null.
     */
    BankCard mBankCard;
    /**
     * Set only when the first loaded card has default flag "1"; it decides whether the bank intro
     * tip is shown.
     */
    BankCard mDefaultCard;

    /**
     * Limit data kept only when its tip is non-empty; requestCashError shows it again after a
     * failed withdrawal.
     */
    private CashLimitResponseBean.Param mCashLimitResponseBean;

    /**
     * Full available balance from queryUppInfoSuccess; tvAll copies it into the amount field.
     */
    private String mBalance = "";
    /**
     * Notice tip kept for the success page shown after withdrawal.
     */
    private String mTip = "";
    /**
     * Notice template read once from the layout text, because after the first call the view holds
     * filled text instead of the template.
     */
    private String mNoticeFormat;


    @Override
    protected int getLayoutResource() {
        return R.layout.activity_cash;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBarTextColor(true);
    }

    @Override
    protected void onInitialization(Bundle savedInstanceState) {

        (commonTitleBarManager = new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    // Validates with toasts before showing the password dialog; the dialog's input
                    // callback starts the token fetch.
                    @Override
                    public void onMultiClick(View v) {
                        // 提现
                        if (validate(true)) {
                            if (mPasswordDialog != null)
                                mPasswordDialog.show();
                        }
                    }
                })
                .setRightText("")
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doBack();
                    }
                })
                .build()).setRightTextColor(R.color.topbar_text_color_unable);

        mCashName.setText(UserSession.getInstance().getDisplayName());
        mCashId.setText(UserSession.getInstance().getIdNo2());
        mCashPhone.setText(UserSession.getInstance().getPhone2());

        // Created before its listener is set; onInputOver receives the entered password.
        mPasswordDialog = new PasswordDialog(this);

        mPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onInputOver(String value) {
                // Shows a progress dialog that onError or requestCashError later dismisses.
                showDialog();
                // The token fetch comes before encryption; feathTokenSuccess gets this same
                // password back with the token.
                getPresenter().fetchUppToken(value);
                if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                    mPasswordDialog.dismiss();
                }
            }

            @Override
            public void onDialogCreate() {

            }

            @Override
            public void onDismiss() {

            }

            @Override
            public void onForget() {
                ActivityNavigator.startActivity(CashActivity.this, ResetTranPwdActivity.class);
            }
        });
        mPasswordDialog.setCancelable(true);


        // Opens a card picker when cards are loaded, or goes straight to adding a card when none
        // are.
        findViewById(R.id.ll_change_bank).setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                if (mBankCards != null && mBankCards.size() > 0) {
                    List<BankCard> bankCardList = new ArrayList<BankCard>();
                    bankCardList.addAll(mBankCards);
                    // An empty BankCard is appended as one extra row, so the picker's last
                    // position (equal to mBankCards.size()) means "add a card".
                    bankCardList.add(new BankCard());

                    new ChangeBankCardDialog.Creater()
                            .setBankCards(bankCardList)
                            .setListener(new CommonRecycleViewAdapter.OnItemClickListener2() {
                                @Override
                                public void onItemClick(Object item, int position) {
                                    // Positions are checked against mBankCards rather than the
                                    // padded list. With 2 cards, positions 0 and 1 select a card
                                    // and position 2 opens CardAddActivity.
                                    if (position >= 0 && position < mBankCards.size()) {
                                        mBankCard = mBankCards.get(position);
                                        setBank();
                                    } else if (position == mBankCards.size()) {
                                        //新增银行卡
                                        ActivityNavigator.startActivityForResult(CashActivity.this, CardAddActivity.class, 101);
                                    }
                                }
                            })
                            .create().show(CashActivity.this);
                } else {
                    ActivityNavigator.startActivityForResult(CashActivity.this, CardAddActivity.class, 101);
                }
            }
        });

        mCashBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // validate(false) shows no toasts, so it can run on every keystroke and only
                // toggles the title action colour.
                if(validate(false)) {
                    commonTitleBarManager.setRightTextColor(R.color.topbar_text_color_enable);
                } else {
                    commonTitleBarManager.setRightTextColor(R.color.topbar_text_color_unable);
                }
            }
        });

        mCashBalance.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The "all" shortcut is visible only while the amount field has focus.
                if(hasFocus) {
                    tvAll.setVisibility(View.VISIBLE);
                } else {
                    tvAll.setVisibility(View.GONE);
                }
            }
        });

        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Fills in nothing until queryUppInfoSuccess has stored a balance. The cursor is
                // then moved to the end of the inserted text.
                if(!StringUtils2.isEmpty(mBalance)) {
                    mCashBalance.setText(mBalance);
                    mCashBalance.setSelection(mBalance.length());
                }
            }
        });

        tvCashTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A zero countdown is passed here, unlike the 3000 ms used when the dialog pops up
                // on its own.
                showHintHasBankDialog(0);
            }
        });

        // mDefaultCard is filled only by loadBankSummary; until then the tip stays hidden.
        if(mDefaultCard != null && "1".equals(mDefaultCard.getDefaultCard())){
            tvCashTip.setVisibility(View.VISIBLE);
        }else{
            tvCashTip.setVisibility(View.GONE);
        }

        // Starts the user-info and card queries, and separately the limit query.
        checkQauth();
        getPresenter().queryCashLimit();
    }

    /**
     * Queries only when requireLogin returns true. The progress dialog is closed by
     * queryUppInfoSuccess, queryUppInfoSuccessError or onError.
     */
    public void checkQauth(){
        if(UserSession.getInstance().requireLogin(this, true)){
            showDialog();


            getPresenter().queryUppInfo();
            getPresenter().queryBankCard();
        }
    }


    /**
     * Acts only when the session's cipher flag is 0. The dialog is built once and reused on later
     * calls.
     */
    private void setPwdSetting() {

        if (UserSession.getInstance().getCipherFlagValue() == 0) {
            if (mSweetAlertDialog == null) {
                mSweetAlertDialog = new CommonDialog.CommonDialogBuilder(this)
                        .setCancelable2(false)
                        .setCanceledOnTouchOutside2(false)
                        .setShowCancelButton(true)
                        .setConfirmText("")
                        .setCancelText("")
                        .setContentText("您尚未设置支付密码，设置支付密码后方可提现。")
                        .setSecondaryListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog commonDialog) {
                                // Cancelling leaves the screen, since a withdrawal cannot go ahead
                                // without a payment password.
                                CashActivity.this.doBack();
                            }
                        }).setConfirmListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog commonDialog) {
                                // Its result comes back through onActivityResult: cancelled
                                // leaves, RESULT_OK re-runs checkQauth.
                                ActivityNavigator.startActivityForResult(CashActivity.this, ChangeTranPwdActivity.class, REQUEST_FOR_PWD);
                            }
                        }).create();
            }
            mSweetAlertDialog.show();

        }
    }


    /**
     * 校验必填信息
     */
    public boolean validate(boolean b) {
        // The checks run in order: empty amount, amount below 0.1, then no card. A toast appears
        // only when b is true. A non-numeric amount such as "abc" makes parseDouble throw, which
        // the catch turns into false.
        try {
            if (StringUtils2.isEditTextEmpty(mCashBalance)) {
                if (b) {
                    ToastUtils2.showShort("");
                }
                return false;
            }
            // The lower bound is strict on 0.1: "0.1" passes and "0.09" fails.
            if (Double.parseDouble(mCashBalance.getText().toString()) < 0.1) {
                if (b)
                    ToastUtils2.showShort("金额要大于0.1元");
                return false;
            }
            if (mBankCard == null) {
                if (b)
                    ToastUtils2.showShort("请选择提现银行卡");
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            if (b)
                ToastUtils2.showShort("请输入正确的金额");
            return false;
        }
    }

    /**
     * Fills the notice template with the tip and colours the tip inside the result.
     */
    private void handleBankNotice(XBaseResponse.ExternalParam externalParam) {
        mTip = externalParam.getTip();
        // The layout's text is the template; the view shows the filled one after the first call.
        if (mNoticeFormat == null) mNoticeFormat = mBankNotice.getText().toString();
        String notice = String.format(mNoticeFormat, externalParam.getTip());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(notice);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(""));
        // Finds the first place the tip appears in the formatted notice; the colour span covers
        // exactly the tip's length from there.
        int start = notice.indexOf(externalParam.getTip());
        spannableStringBuilder.setSpan(foregroundColorSpan, start, start + externalParam.getTip().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBankNotice.setVisibility(View.VISIBLE);
        mBankNotice.setText(spannableStringBuilder);
    }

    /**
     * Shows the selected card, or one of two placeholders when none is selected: "choose a card"
     * if cards exist, an add icon if the list is empty. It then refreshes the title action colour.
     */
    private void setBank() {
        if (mBankCard == null) {
            if (mBankCards.size() > 0) {
                mBankLogo.setImageResource(R.drawable.default_bank_card);
                mCashCardName.setText("请选择银行卡");
            } else {
                mBankLogo.setImageResource(R.drawable.recharge_icon_add);
                mCashCardName.setText("");
            }

        } else if (mCashCard != null) {
            mCashCard.setText(mBankCard.getAccountNo());
            if ("1".equals(mBankCard.getDefaultCard())){
                mCashDefault.setVisibility(View.VISIBLE);
            }else {
                mCashDefault.setVisibility(View.GONE);
            }

            if (mBankCard.getBankInfoDTO() != null && mBankCard.getBankInfoDTO().getBankName() != null) {
                mCashCardName.setText(mBankCard.getBankInfoDTO().getBankName());
                // The image is loaded from the icon URL, but only when the bank info's logo field
                // is non-empty. Otherwise the logo view keeps its current image.
                String logo = ApiConfig.getImageUrl(mBankCard.getBankInfoDTO().getIconUrl());
                if (!StringUtils.isEmpty(mBankCard.getBankInfoDTO().getLogo()))
                    ImageDisplayHelper.getInstance().display(mBankLogo, logo, false, R.drawable.default_bank_card);
            } else {
                mCashCardName.setText("");
            }
        }

        if(validate(false)) {
            commonTitleBarManager.setRightTextColor(R.color.topbar_text_color_enable);
        } else {
            commonTitleBarManager.setRightTextColor(R.color.topbar_text_color_unable);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // 新增成功 刷新
            getPresenter().queryBankCard();
        }
        // For requests 127, 128, 129 and REQUEST_FOR_PWD, any result other than RESULT_OK closes
        // this screen.
        if ((requestCode == 127 || requestCode == 129 || requestCode == 128 || requestCode == REQUEST_FOR_PWD) && resultCode != RESULT_OK) {
            doBack();
        }
        // The same requests ending in RESULT_OK re-run the queries, so the cipher flag and cards
        // are read again.
        if ((requestCode == 127 || requestCode == 129 || requestCode == 128 || requestCode == REQUEST_FOR_PWD) && resultCode == RESULT_OK) {
            checkQauth();
        }
    }

    /**
     * Shows the bank account intro with the last four digits of the session's masked card number.
     * millisInFuture is handed to the dialog's countdown, which ticks every 1000 ms.
     */
    public void showHintHasBankDialog(long millisInFuture){
        String cardNo = UserSession.getInstance().getMaskedCardNo();

        // Longer numbers keep their last four characters. Null becomes "****". Shorter strings get
        // asterisks added in front by the loop, whose bound is re-read after each prepend.
        if (cardNo != null && cardNo.length() > 4) {
            cardNo = cardNo.substring(cardNo.length() - 4, cardNo.length());
        } else if (cardNo == null) {
            cardNo = "****";
        } else {
            for (int i = 0; i < 4 - cardNo.length(); i++){
                cardNo = "*" + cardNo;
            }
        }

        SpannableString ss = new SpannableString("尊敬的市民：您好！\n        您的尾号：" + cardNo +"福州市社保卡（市民卡）金融账户（银行账户）已开通，该金融账户具有福建海峡银行海福卡（银联标准借记卡）同等功能，可办理存取款、生活缴费、投资理财、消费支付、社保待遇领取等金融服务，终身免收年费及小额账户管理费。市民卡银行金融账户首次使用，需持市民卡和本人有效身份证件原件前往福建海峡银行任一营业网点修改初始密码，祝您用卡愉快！");
        // Both spans use fixed character offsets into the message, not offsets worked out from its
        // text.
        ss.setSpan(new RelativeSizeSpan(1.0f), 0, 130, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);   // 设置字体大小
        ss.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 131, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  //设置粗体

        CountDownBankIntroDialog dialog = new CountDownBankIntroDialog.Creater()
                .setMessage(ss)
                .setMillisInFuture(millisInFuture)
                .setCountDownInterval(1000)
                .setTitle("")
                .setPositiveButton("", new CountDownBankIntroDialog.ButtonListener(){

                    @Override
                    public void onSubmitClick() {
                        // Recording the confirmation stops loadBankSummary from popping the dialog
                        // up again.
                        PaymentPrefs.setHasCashTip(true);
                    }

                    @Override
                    public void onPhoneClick() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(""));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void onFunctionClick() {
                        NavigationHelper.openShareWebPage(CashActivity.this, "");
                    }

                    @Override
                    public void onNetClick() {
                        NavigationHelper.openShareWebPage(CashActivity.this, "");
                    }
                }).create();
        dialog.show(this);
    }

    @Override
    public void onError(String msg) {
        ToastUtils2.showShort(msg);
        dismissDialog();
    }

    /**
     * Called after fetchUppToken succeeds. The password is encrypted with the token, and the
     * token's trace number goes with the request. mBankCard is used without a null check, so this
     * relies on validate(true) having passed before the password dialog opened.
     */
    @Override
    public void feathTokenSuccess(String pwd, UPPToken token) {
        Map params = new ArrayMap();
        // The amount is sent exactly as typed, without reformatting.
        params.put("money", mCashBalance.getText().toString());
        String mPwd = new PasswordEncryptor().encrypt(token.getToken(), pwd);
        params.put("accountPwd", mPwd);
        params.put("bankCardId", mBankCard.getId());
        getPresenter().requestCashWithdraw(params, token.getTraceNo());
    }

    /**
     * Builds the success page from the current form state (amount, holder, masked card numbers)
     * plus the date from the response. The form is still on screen when this runs.
     */
    @Override
    public void requestCashSuccess(String date) {
        Intent intent = new Intent(this, SuccessActivity.class);
        Success success = new Success();
        success.setTitleBar("");
        success.setTitle("提现到银行卡成功");
        success.setTip(mTip);

        List<SuccessItem> msgs = new ArrayList<>();
        msgs.add(new SuccessItem("", mCashBalance.getText().toString() + "", true));
        msgs.add(new SuccessItem("", UserSession.getInstance().getDisplayName() + "(" + CardNoUtils.maskCardNo(UserSession.getInstance().getMaskedCardNo()) + ")", false));
        msgs.add(new SuccessItem("", CardNoUtils.maskAccountNo(mBankCard.getAccountNo()), false));
        msgs.add(new SuccessItem("", DateUtils3.formatDate(date), false));
        success.setMessage(msgs);
        intent.putExtra("success", success);
        ActivityNavigator.startIntent(this, intent);
    }

    @Override
    public void queryUppInfoSuccess(UppInfo uppInfo) {
        dismissDialog();
        UserSession.getInstance().setUppInfo(uppInfo);
        setPwdSetting();
        if (uppInfo.getAvailableBalance() != null) {
            // The hint shows the available balance, and mBalance keeps it for the "all" shortcut.
            mCashBalance.setHint("" + uppInfo.getAvailableBalance() + "");
            mBalance = uppInfo.getAvailableBalance();
        }
    }

    @Override
    public void queryUppInfoSuccessError(String msg) {
        // The password check runs even when the info query fails.
        dismissDialog();
        setPwdSetting();
    }

    @Override
    public void loadBankSummary(BankCardResponseBean result) {
        mBankCards.clear();
        if (result.getExternalParam() != null && !StringUtils2.isEmpty(result.getExternalParam().getTip())) {
            handleBankNotice(result.getExternalParam());
        }
        List<BankCard> list = result.getParam();
        // The list is added without a null check, so the response is expected to carry a card
        // list.
        mBankCards.addAll(list);

        if(mBankCards.size() > 0) {
            // 默认选中第一张
            mBankCard = mBankCards.get(0);
            // mDefaultCard is set only from the first card. A default card later in the list does
            // not set it, and a previous value is kept.
            if("1".equals(mBankCard.getDefaultCard())) {
                mDefaultCard = mBankCard;
            }

        }

        setBank();

        // 银行账户介绍弹窗只在尚未确认过时弹出
        if(!PaymentPrefs.hasCashTip()) {
            if(mDefaultCard != null && ("1".equals(mDefaultCard.getDefaultCard()))) {
                showHintHasBankDialog(3000);
                tvCashTip.setVisibility(View.VISIBLE);
            } else {
                tvCashTip.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void requestLimitInfoSuccess(CashLimitResponseBean.Param param) {

        if (!StringUtils.isEmpty(param.getTip())) {
            mCashLimitResponseBean = param;
            // The dialog opens right away when the daily amount or the daily count reads as zero;
            // isZero decides which strings count as zero.
            if(isZero(param.getDayTotalAmount()) || isZero(mCashLimitResponseBean.getDayTotalNumber())) {
                showLimitInfoDialog(mCashLimitResponseBean.getTip(), mCashLimitResponseBean);
            }

            mCashTip.setVisibility(View.VISIBLE);
            // The icon reopens the stored limits, so later results replace what it shows.
            mCashTip.setOnClickListener(new MultiClickListener() {
                @Override
                public void onMultiClick(View v) {
                    showLimitInfoDialog(mCashLimitResponseBean.getTip(), mCashLimitResponseBean);
                }
            });
        }
    }

    @Override
    public void requestCashError(String msg) {
        dismissDialog();
        if (mCashLimitResponseBean != null) {
            showLimitInfoDialog(msg, mCashLimitResponseBean);
        } else {
            ToastUtils2.showShort(msg);
        }
    }

    /**
     * Values are turned into text by concatenating them with an empty string, so a null field
     * shows as "null".
     */
    private void showLimitInfoDialog(String tip, CashLimitResponseBean.Param param) {
        View viewCategoryType = View.inflate(this, R.layout.dialog_cash_limit, null);

        ((TextView) viewCategoryType.findViewById(R.id.tv_cash_limit_tip)).setText(tip);
        ((TextView) viewCategoryType.findViewById(R.id.tv_limit_count)).setText(param.getDayTotalNumber() + "");
        ((TextView) viewCategoryType.findViewById(R.id.tv_day_limit_balance)).setText(param.getDayTotalAmount() + "");
        ((TextView) viewCategoryType.findViewById(R.id.week_day_limit_balance)).setText(param.getWeekTotalAmount() + "");

        new ConfirmDialog.Creater()
                .setTitle("")
                .setCustomView(viewCategoryType)
                .setPositiveButton("", null)
                .hidenNegativeButton(true)
                .create()
                .show(this);
    }

    /**
     * Compares text only. Empty, "0", "0.0" and "0.00" count as zero; "0.000" or "00" do not.
     */
    private boolean isZero(String num) {
        return StringUtils.isEmpty(num) || "0".equals(num) || "0.0".equals(num) || "0.00".equals(num);
    }

    @Override
    protected int initStatusBarColor() {
        return Color.parseColor("");
    }

    /**
     * Has an effect only on API 23 and later. The flag is inverted before it goes to
     * StatusBarUtil, and onCreate always passes true.
     */
    public void setStatusBarTextColor(boolean star) {
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarUtil.setStatusBarColor(this, initStatusBarColor(), !star);
        }
    }
}
