/*
 * Lets the signed-in user send money to another account holder. The recipient comes from a lookup
 * request, started either by a phone number typed into the account field or by an encrypted card
 * id passed in the launching intent; a single match is chosen directly, and several matches go to
 * a picker dialog. The amount is the typed value or, when the field is empty, the preset selected
 * in the grid, and the title-bar action checks both before opening the password dialog. Entering
 * the password runs two requests in order: fetch a token, then post the transfer with the password
 * encrypted under that token. On start, account info is loaded to show the balance and to ask the
 * user to set a payment password if none exists.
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
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.adapter.ChargeStepOneAdapter;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.home.bean.Success;
import com.torlerio.convenie.home.bean.SuccessItem;
import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.activity.ChangeTranPwdActivity;
import com.torlerio.convenie.mine.activity.ResetTranPwdActivity;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.LogUtil2;
import com.torlerio.convenie.utils.ResponseErrorHandler;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.security.CardNoUtils;
import com.torlerio.convenie.utils.security.IdCardValidator;
import com.torlerio.convenie.utils.security.PasswordEncryptor;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.dialog.MedicalCardDialog;
import com.torlerio.convenie.weight.dialog.PasswordDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.statusbar.SoftKeyboardResizer;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.fenbetor.library.util.aes.AES;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * Shared state: mUserInfo is the chosen recipient and mUserInfos the latest lookup results, and
 * both are read by the listeners and network callbacks below; the dialogs are built once in
 * doInitView and reused.
 */
public class TransferPersonActivity extends BaseActivity {
    /**
     * Request code for opening the password-setting screen; onActivityResult either reloads
     * account info or leaves the screen, depending on the result.
     */
    private static final int REQUEST_FOR_PWD = 11;
    @BindView(R.id.transfer_person_account)
    EditText mPersonAccount;
    @BindView(R.id.transfer_person_remark)
    EditText mPersonRemark;
    @BindView(R.id.transfer_person_fast_money)
    GridView mFastMoney;
    @BindView(R.id.transfer_person_amount)
    EditText mPersonAmount;
    @BindView(R.id.transfer_person_balance)
    TextView mPersonBalance;
    @BindView(R.id.transfer_person_name)
    TextView mPersonName;
    /**
     * Candidate cards from the latest successful lookup; refilled per response and emptied when
     * the account text stops being a phone number.
     */
    List<MedicalCardDTO> mUserInfos;
    CommonTitleBarManager commonTitleBarManager;
    /**
     * Preset amounts as strings; they are read back through the adapter and sent unchanged as the
     * money value.
     */
    private List<String> mData;
    private ChargeStepOneAdapter mAdapter;
    MedicalCardDialog mChangeUserInfoDialog;
    /**
     * A non-null value is required before the title action, the token fetch or the transfer will
     * proceed.
     */
    MedicalCardDTO mUserInfo;
    private PasswordDialog mPasswordDialog;
    /**
     * True while the recipient comes from the intent's card id and the account field has not yet
     * been filled with that recipient's phone; while true, the account watcher starts no phone
     * lookups.
     */
    private boolean mNeedInputPhone;
    private String transferTo;
    CommonDialog mSweetAlertDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_transfer_person);
        super.onCreate(savedInstanceState);
        SoftKeyboardResizer.assist(this);
    }

    @Override
    public void doInitView() {
        // The right-hand title action is the submit button: it validates the recipient and amount
        // and only opens the password dialog; the transfer starts from that dialog's onInputOver.
        commonTitleBarManager = new CommonTitleBarManager.Builder(getRootView()).setLeftIcon(R.drawable.arrow_gray_back).
                setBgColor(R.color.white).
                setCustomView(TitleViewFactory.createTextView("向榕医通转账", R.color.topbar_text_color_black)).
                setTitle("转账").
                setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        // parseDouble throws for text such as "1.2.3"; the catch turns that into
                        // the incorrect-amount toast.
                        try {
                            if (mUserInfo == null) {
                                showToast("请输入对方账户");
                                return;
                            }
                            // A typed amount takes priority, and a preset is used only when the
                            // field is empty, e.g. empty field with preset index 1 gives "300".
                            String s = mPersonAmount.getText().toString();
                            if (StringUtils2.isEmpty(s)) {
                                if (mAdapter.getSelector() >= 0) {
                                    s = (String) mAdapter.getItem(mAdapter.getSelector());
                                }
                            }
                            if (StringUtils2.isEmpty(s)) {
                                showToast("请输入转账金额");
                                return;
                            }
                            // Rejects anything under one cent, including negatives: "0.001" is
                            // refused and "0.01" passes.
                            if (Double.parseDouble(s) < 0.01) {
                                showToast("转账金额必须大于0.01元");
                                return;
                            }

                            if (mPasswordDialog != null) {
                                mPasswordDialog.show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast("请输入正确的金额");
                        }
                    }
                }).
                setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        doAfterBack();
                    }
                }).
                build();

        // Starts with the disabled colour; checkEnable switches it later. The colour is only a
        // visual cue, and the click handler still runs its own checks.
        commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
        transferTo = getIntent().getStringExtra("transferTo");
        // Only a non-empty intent extra starts a card-id lookup.
        if (!StringUtils2.isEmpty(transferTo)) {
            // The target card id arrives encrypted, e.g. from a scanned QR code
            try {
                // If decryption throws, mNeedInputPhone stays false and the screen falls back to
                // manual phone entry.
                transferTo = AES.decrypt("YOUR_AES_KEY", transferTo);
                mNeedInputPhone = true;
                LogUtil2.log("qrcode", transferTo);
                // Looks up by card id with an empty phone.
                getUserInfo("", transferTo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        mData = new ArrayList<>();
        mData.add("100");
        mData.add("300");
        mData.add("500");

        mAdapter = new ChargeStepOneAdapter(this, mData, R.layout.item_charge_step_one_grid);
        mFastMoney.setAdapter(mAdapter);
        // Choosing a preset clears the typed amount first. The text watcher resets the selector
        // only for non-empty text, so the selection set afterwards remains, and only one source of
        // amount is active.
        mFastMoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPersonAmount.setText("");
                mPersonAmount.clearFocus();
                mAdapter.setSelector(position);
                mAdapter.notifyDataSetChanged();
                clearSoftKeyWindow(mPersonAmount);
                checkEnable();
            }
        });

        // Only gaining focus deselects the preset, so a typed amount and a preset are never both
        // in effect.
        mPersonAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mAdapter.setSelector(-1);
                    mAdapter.notifyDataSetChanged();
                    checkEnable();
                }
            }
        });
        mPersonAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnable();
                // Typing any character deselects the preset; clearing the field leaves the current
                // selection alone.
                if (s.toString().length() > 0 && mAdapter.getSelector() != -1) {
                    mAdapter.setSelector(-1);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });


        mPersonAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Account text that is a phone number is sent as the "phone" field of the lookup.
                if (!mNeedInputPhone) {
                    if (IdCardValidator.isPhone(s.toString())) {
                        // Every edit that leaves a valid phone number starts a new lookup, and its
                        // result replaces mUserInfos.
                        getUserInfo(mPersonAccount.getText().toString(), "");
                    }
                }
                // Once the text stops being a phone number, the previous recipient and candidate
                // list are dropped. This stops a stale recipient staying selected.
                if (mUserInfo != null) {
                    if (!IdCardValidator.isPhone(s.toString())) {
                        mUserInfo = null;
                        if (mUserInfos != null) {
                            mUserInfos.clear();
                        }
                        mPersonName.setText("");
                    }
                }
            }
        });

        mChangeUserInfoDialog = new MedicalCardDialog(this);
        mChangeUserInfoDialog.setListener(new MedicalCardDialog.MedicalCardListener() {
            @Override
            public void onItemClick(int position, MedicalCardDTO card) {
                // The user's own account is refused by comparing upp user ids, and the previous
                // recipient stays selected.
                if (UserSession.getInstance().getUppUserId().equals(card.getUppUserId())) {
                    ToastUtils2.show(TransferPersonActivity.this, "不能转账給自己");
                    return;
                }
                mUserInfo = card;
                checkEnable();
                mPersonName.setText(mUserInfo.getName() + "(" + StringUtils2.maskCardNo(mUserInfo.getCardNo()) + ")");
            }

            @Override
            public void onDialogCreate() {

            }

            @Override
            public void onDialogDismiss() {

            }
        });
        // The typed password reaches feathToken only through this listener.
        mPasswordDialog = new PasswordDialog(this);
        mPasswordDialog.setListener(new PasswordDialog.PasswordListener() {
            @Override
            public void onInputOver(String text) {
                // The request runs asynchronously, and the dialog is closed at once without
                // waiting for the result; the password is carried on through the callbacks.
                feathToken(text);
                if (mPasswordDialog != null && mPasswordDialog.isShowing()) {
                    mPasswordDialog.dismiss();
                }
            }

            @Override
            public void onForget() {
                ActivityNavigator.start(TransferPersonActivity.this, ResetTranPwdActivity.class);
            }

            @Override
            public void onDialogCreate() {

            }

            @Override
            public void onDismiss() {

            }
        });
        mUserInfos = new ArrayList<>();
        queryUppInfo();
    }

    /**
     * Prompts only when the session's cipher flag is 0. The dialog is built once and cannot be
     * dismissed by touch or back, so the user must either cancel, which leaves the screen, or go
     * to the password-setup screen under REQUEST_FOR_PWD.
     */
    public void setPwdSetting() {
        if (UserSession.getInstance().getCipherFlagValue() == 0) {
            if (mSweetAlertDialog == null) {
                mSweetAlertDialog = new CommonDialog.CommonDialogBuilder(this)
                        .setCancelable2(false).setCanceledOnTouchOutside2(false).setShowCancelButton(true)
                        .setConfirmText("去设置").setContentText("您尚未设置支付密码，设置支付密码后方可转账。")
                        .setCancelText("取消").
                                setSecondaryListener(new CommonDialog.ButtonClickListener() {
                                    @Override
                                    public void onClick(CommonDialog dialog1) {
                                        doAfterBack();
                                    }
                                }).setConfirmListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog1) {
                                ActivityNavigator.startForResult(TransferPersonActivity.this, ChangeTranPwdActivity.class, REQUEST_FOR_PWD);
                            }
                        }).create();
            }
            mSweetAlertDialog.show();
        }
    }

    /**
     * The action is enabled only when a recipient is set and there is either typed text or a
     * selected preset, e.g. recipient set, empty field, preset 0 gives enabled; no recipient gives
     * disabled whatever the amount.
     */
    public void checkEnable() {
        try {
            if (mUserInfo != null) {
                if (StringUtils2.isInputEmpty(mPersonAmount)) {
                    if (mAdapter.getSelector() >= 0) {
                        commonTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);
                    } else {
                        commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
                    }
                } else {
                    commonTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);
                }
            } else {
                commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Needs a recipient. It posts an empty parameter map to get a token, and only a "000000"
     * response with a non-null token leads to transfer; other response codes go to
     * ResponseErrorHandler first and show an error only when it does not handle them.
     */
    public void feathToken(String text) {
        if (mUserInfo == null) {
            ToastUtils2.show(this, "未找到转账用户");
            return;
        }
        // The loading dialog is dismissed in every callback branch before the result is handled.
        showDialog();
        Map<String, Object> params = new HashMap<>();
        RequestHelper.post("portal.app.fetchToken", params, new ResponseCallback<XBaseResponse>(RequestContext.getDefault()) {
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
                        UPPToken uppToken = ResponseParser.parseObject(response, UPPToken.class);
                        if (uppToken != null && uppToken.getToken() != null) {
                            transfer(text, uppToken.getToken());
                        } else {
                            showError(response, "加载失败");
                        }
                    } else if (!ResponseErrorHandler.handle(response)) {
                        showError(response, "加载失败");
                    }
                } else {
                    showError(response, "加载失败");
                }
            }
        });
    }

    /**
     * text is the password from the dialog and token comes from feathToken's response; both are
     * needed to build the encrypted password below.
     */
    public void transfer(String text, String token) {

        if (mUserInfo == null) {
            ToastUtils2.show(this, "未找到转账用户");
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // Uses the same rule as the title action: the typed value first, otherwise the selected
        // preset, e.g. empty field and preset 2 sends "500".
        String s = mPersonAmount.getText().toString();
        if (StringUtils2.isEmpty(s)) {
            s = (String) mAdapter.getItem(mAdapter.getSelector());
        } else {
            s = mPersonAmount.getText().toString();
        }
        params.put("money", s);
        params.put("toCardId", mUserInfo.getId() + "");
        params.put("toCardName", mUserInfo.getName());
        // The remark is trimmed and sent only when something remains.
        String trim = mPersonRemark.getText().toString().trim();
        if (!com.lorvivan.ehui.utils.StringUtils2.isEmpty((CharSequence) trim)) {
            params.put("transferRemark", trim);
        }
        // The password is sent only in encrypted form, keyed by the token from the preceding
        // fetch, so transfer must follow a successful token request.
        params.put("accountPwd", new PasswordEncryptor().encrypt(token, text));
        showDialog();
        RequestHelper.post("portal.app.transfer", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getDefault()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                // A network error does not tell whether the transfer was applied, so the message
                // sends the user to the transfer records rather than inviting another try.
                showError(null, "网络异常，转账结果未知，请查看转账记录确认");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // On success, a Success summary (amount, sender, recipient) is handed to
                // SuccessActivity, and this screen is then closed through doAfterBackDelay.
                if (response != null && "000000".equals(response.getRespCode())) {
                    Intent intent = new Intent(TransferPersonActivity.this, SuccessActivity.class);
                    Success success = new Success();
                    success.setTitleBar("转账成功");
                    success.setTitle("转账成功");
                    List<SuccessItem> successItems = new ArrayList<>();
                    // The amount is read from the views again when the response arrives, using the
                    // same typed-first rule.
                    String s = mPersonAmount.getText().toString();
                    if (StringUtils2.isEmpty(s)) {
                        s = (String) mAdapter.getItem(mAdapter.getSelector());
                    } else {
                        s = mPersonAmount.getText().toString();
                    }
                    successItems.add(new SuccessItem("转账金额", s + "元", true));
                    successItems.add(new SuccessItem("转出账户", UserSession.getInstance().getDisplayName() + "(" + CardNoUtils.mask(UserSession.getInstance().getMaskedCardNo()) + ")", false));
                    successItems.add(new SuccessItem("对方账户", mUserInfo.getName() + "(" + CardNoUtils.mask(mUserInfo.getCardNo()) + ")", false));

                    success.setMessage(successItems);
                    intent.putExtra("success", success);
                    ActivityNavigator.startIntent(TransferPersonActivity.this, intent);
                    doAfterBackDelay();
                } else if (!ResponseErrorHandler.handle(response)) {
                    showError(response, "转账失败");
                }
            }
        });
    }

    /**
     * Callers fill exactly one of phone or cardId and pass an empty string for the other.
     */
    private void getUserInfo(String phone, String cardId) {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("phone", phone);
        params.put("cardId", cardId);
        RequestHelper.post("portal.app.queryCard", params, new ResponseCallback<XBaseResponse>(RequestContext.getDefault()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissDialog();
                showError(null, "获取用户失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null && "000000".equals(response.getRespCode())) {
                    ArrayList<MedicalCardDTO> cards = ResponseParser.parseList(response, MedicalCardDTO.class);
                    // A null parse result leaves the earlier candidates in place, and the size
                    // checks below then act on them.
                    if (cards != null) {
                        mUserInfos.clear();
                        mUserInfos.addAll(cards);
                    }
                    if (mUserInfos != null && mUserInfos.size() > 0) {
                        // Exactly one match is selected directly; more than one goes to the picker
                        // dialog.
                        if (mUserInfos.size() == 1) {
                            mUserInfo = mUserInfos.get(0);
                            if (UserSession.getInstance().getUppUserId().equals(mUserInfo.getUppUserId())) {
                                ToastUtils2.show(TransferPersonActivity.this, "不能转账給自己");
                                // Clearing the field runs the account watcher while mUserInfo
                                // still holds the user's own card, so the watcher also empties
                                // mUserInfos and the name label; mUserInfo is then nulled here.
                                mPersonAccount.setText("");
                                mUserInfo = null;
                            } else {
                                checkEnable();
                                // mNeedInputPhone is still true during this setText, so the
                                // watcher does not start a phone lookup for the recipient's own
                                // number; it is cleared right after.
                                if (mNeedInputPhone) {
                                    mPersonAccount.setText(mUserInfo.getPhone());
                                }
                                mNeedInputPhone = false;
                                mPersonName.setText(StringUtils2.joinNameAndCard(mUserInfo.getName(), StringUtils2.maskCardNo(mUserInfo.getCardNo())));
                            }
                        } else {
                            // The choice made in the picker arrives in the dialog listener's
                            // onItemClick, which applies the own-account check again.
                            mChangeUserInfoDialog.setCards(mUserInfos);
                            mChangeUserInfoDialog.show();
                        }
                    } else {
                        showError(null, "没有找到该用户");
                    }
                } else {
                    showError(response, "获取用户失败");
                }
            }
        });
    }

    /**
     * Only a "000000" response replaces the cached UppInfo in the session.
     */
    public void queryUppInfo() {
        showDialog();
        Map<String, Object> params = new HashMap<>();
        RequestHelper.post("portal.app.queryUppInfo", params, false, new ResponseCallback<XBaseResponse>(RequestContext.getDefault()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                e.printStackTrace();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null && "000000".equals(response.getRespCode())) {
                    UppInfo uppInfo = ResponseParser.parseObject(response, UppInfo.class);
                    if (uppInfo != null) {
                        UserSession.getInstance().setUppInfo(uppInfo);
                    }
                } else {
                    ResponseErrorHandler.handle(response);
                }
                // Runs after every response, success or not, and uses whatever UppInfo and cipher
                // flag the session holds, which may be older cached data; the error callback skips
                // this.
                setPwdSetting();
                UppInfo uppInfo = UserSession.getInstance().getUppInfo();
                if (uppInfo != null) {
                    if (uppInfo.getAvailableBalance() != null) {
                        // The balance is shown only when the cached info has one, so the label
                        // keeps its layout text otherwise.
                        mPersonBalance.setText(uppInfo.getAvailableBalance() + "元");
                    }
                }
            }
        });
    }


    /**
     * For the password-setup request code and codes 127, 128 and 129, a non-OK result leaves the
     * screen, and an OK result reloads account info so that the cipher flag and the balance
     * refresh.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FOR_PWD && resultCode != RESULT_OK) {
            doAfterBack();
        }
        if (requestCode == 127 || requestCode == 129 || requestCode == 128 || requestCode == REQUEST_FOR_PWD) {
            if (resultCode != RESULT_OK) {
                doAfterBack();
            }
        }
        if (requestCode == 127 || requestCode == 129 || requestCode == 128 || requestCode == REQUEST_FOR_PWD) {
            if (resultCode == RESULT_OK) {
                queryUppInfo();
            }
        }
    }

    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
