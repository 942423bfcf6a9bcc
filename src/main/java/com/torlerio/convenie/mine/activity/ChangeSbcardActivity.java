/*
 * Lets the user replace the social security card number. The user types the new number, picks an
 * insured place from a list fetched from the server, and submits. The submit button stays disabled
 * until the new-number text and the chosen place key (mInsuOrg) are both non-empty. Each tap on
 * tvAddress fetches the list again and shows it in a bottom dialog; the choice stores the key in
 * mInsuOrg and shows its label in tvAddress. changeSbcard validates again, posts the number, token
 * and place key, and on success logs in again before opening AccountInfoActivity.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.bean.InsuranceAddress;
import com.torlerio.convenie.mine.session.LoginManager;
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
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.weight.bottomselectdialog.BottomClickSelectDialogFragment;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 修改社保卡号
 */
public class ChangeSbcardActivity extends BaseActivity {

    @BindView(R.id.change_sbcard_afcard)
    EditText mAfcard;
    @BindView(R.id.change_sbcard_bfcard)
    TextView mBfcard;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Index of the last chosen place, passed to the selection dialog. It is -1 before any choice.
     */
    private int mSelectedPosition = -1;   // 参保地选中的位置

    /**
     * Key of the chosen insured place. It stays empty until a choice is made, which keeps the
     * submit button disabled. It is sent as "insuOrg".
     */
    private String mInsuOrg = "";

    @BindView(R.id.iv_input_si_card_tip)
    ImageView siCardTip;

    /**
     * Value of the "tn" intent extra, or null if absent. It is sent with the card change request.
     */
    String token;

    /**
     * Created on first use by showTipDialog and reused on later taps.
     */
    private CommonDialog mSiCardDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the views exist when the base class's
        // onCreate runs.
        setContentView(R.layout.activity_change_sbcard);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .hideDivider()
                .setCustomView(TitleViewFactory.createTextView("", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build().setTitleColor(R.color.topbar_text_color_enable);

        token = getIntent().getStringExtra("tn");

        siCardTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTipDialog();
            }
        });

        // Every tap starts a new request for the place list; no earlier result is reused.
        tvAddress.setOnClickListener(view -> requestInsuranceAddressList());

        btnSubmit.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                changeSbcard();
            }
        });

        // Shows the current card number from the session as read-only text.
        mBfcard.setText("原社保卡号：" + UserSession.getInstance().getCardNo2());

        mAfcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Re-checks the button on each edit, so deleting all text disables it again.
                enableSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Needed because the watcher does not fire for the initially empty field, so the button
        // would otherwise keep its layout state.
        initSubmitButton();
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    /**
     * 初始化提交按钮
     */
    private void initSubmitButton() {
        btnSubmit.setText("完成");
        btnSubmit.setEnabled(false);
    }

    /**
     * 激活提交按钮
     */
    private void enableSubmitButton() {
        // Example: with text "123456" but mInsuOrg still "", the button stays disabled. Once a
        // place key is chosen, the same text enables it. Length is not checked here; changeSbcard
        // checks it.
        if (StringUtils2.isEmpty(mAfcard.getText().toString())
                || StringUtils2.isEmpty(mInsuOrg)) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    public void showTipDialog() {
        if (mSiCardDialog == null) {
            // The dialog can only be closed with its single confirm button, because cancel, back
            // and outside touches are all turned off.
            mSiCardDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setConfirmText("我知道了")
                    .setContentText("社保账户与银行账户为相互独立的两个账户，两个账户的资金相互独立")
                    .setShowCancelButton(false)
                    .create();
        }
        mSiCardDialog.show();
    }

    /**
     * 请求参保地列表
     */
    public void requestInsuranceAddressList() {

        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("type", "INSURED_ORG");

        RequestHelper.post("portal.app.getPubCodeList", params, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                // An empty message makes the error handler fall back to its generic toast.
                afterRequestInsuranceAddressListError("");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response == null) {
                    afterRequestInsuranceAddressListError("");
                    return;
                }

                if ("000000".equals(response.getRespCode())) {
                    // A list that is null or empty after parsing is shown as "暂无参保地数据" instead of
                    // opening an empty dialog.
                    List<InsuranceAddress> insuranceAddressList = ResponseParser.parseList(response, InsuranceAddress.class);
                    if (insuranceAddressList != null && insuranceAddressList.size() > 0) {
                        afterRequestInsuranceAddressList(insuranceAddressList);
                    } else {
                        afterRequestInsuranceAddressListError("暂无参保地数据");
                    }
                } else {
                    // The server's message is shown. If it is empty, the generic failure text is
                    // shown instead.
                    afterRequestInsuranceAddressListError(response.getRespMsg());
                }
            }
        });
    }

    /**
     * 请求参保地失败
     */
    private void afterRequestInsuranceAddressListError(String respMsg) {
        // Non-empty messages go through ToastUtils2.showMessage; otherwise the fixed text goes
        // through ToastUtils2.show.
        if (!StringUtils2.isEmpty(respMsg)) {
            ToastUtils2.showMessage(this, respMsg);
        } else {
            ToastUtils2.show(this, "请求参保地数据失败");
        }
    }

    /**
     * 请求参保地成功
     */
    private void afterRequestInsuranceAddressList(List<InsuranceAddress> insuranceAddressList) {
        // Passes the last chosen index so the dialog opens with that entry. With -1, no earlier
        // choice is passed on.
        BottomClickSelectDialogFragment seleteDialog = BottomClickSelectDialogFragment.newInstance("请选择参保地", insuranceAddressList, mSelectedPosition);

        // The position indexes the same list that was passed to the dialog, so the key and label
        // always come from one entry.
        seleteDialog.setOnItemSelectListener(position -> {
            mSelectedPosition = position;
            mInsuOrg = insuranceAddressList.get(position).getKey();
            tvAddress.setText(insuranceAddressList.get(position).getValue());

            // Choosing a place may be the last missing input, so the button is re-checked here as
            // well as in the text watcher.
            enableSubmitButton();
        });

        seleteDialog.showDialog(getSupportFragmentManager());
    }

    /**
     * 社保卡修改
     */
    public void changeSbcard() {
        // The checks repeat those behind the button's enabled state and add the length and
        // same-card rules, which the button does not check.
        String afcard = mAfcard.getText().toString();
        if (StringUtils2.isEmpty(afcard)) {
            showToast("请输入社保卡卡号");
            return;
        }

        // Example: "12345" is rejected here, while "123456" passes on to the next checks.
        if (afcard.length() < 6) {
            showToast("请输入正确的社保卡卡号");
            return;
        }

        if (afcard.equals(UserSession.getInstance().getMaskedCardNo())) {
            showToast("请输入新的社保卡");
            return;
        }

        if (StringUtils2.isEmpty(mInsuOrg)) {
            showToast("请选择参保地");
            return;
        }

        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("newCardNo", mAfcard.getText().toString());
        params.put("token", token);
        params.put("insuOrg", mInsuOrg);
        RequestHelper.post("portal.app.chargCardNo", params, new ResponseCallback<XBaseResponse>(RequestContext.create()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "修改社保卡失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                // Only a non-null response with code "000000" counts as success. Anything else is
                // first given to ResponseErrorHandler.
                if (response != null && "000000".equals(response.getRespCode())) {

                    showToast("修改社保卡成功");

                    // After success the user is logged in again. Success posts MessageCodes 116
                    // and opens AccountInfoActivity; failure leaves through doAfterBack.
                    LoginManager.login(new LoginManager.LoginCallback() {
                        @Override
                        public void loginSuccess() {
                            EventBus.getDefault().post(new MessageCodes(116));
                            ActivityNavigator.startActivity(ChangeSbcardActivity.this, AccountInfoActivity.class);
                        }

                        @Override
                        public void loginFail() {
                            doAfterBack();
                        }
                    });

                } else if (!ResponseErrorHandler.handle(response)) {
                    // Reached only when ResponseErrorHandler.handle returns false, so a response
                    // it handled gets no second error message.
                    showError(response, "修改社保卡失败");
                }
            }
        });
    }

}
