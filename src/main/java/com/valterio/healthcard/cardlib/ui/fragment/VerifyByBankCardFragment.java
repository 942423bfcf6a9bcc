/*
 * Collects a bank card number and a phone number and sends them to the presenter, either to
 * request an SMS code or to bind the card. Both inputs feed one TextWatcher, which enables the
 * submit button only while both trimmed fields hold text. Each click checks the card number and
 * then the phone through IdCardUtils, writes the phone into the portal entity, shows a progress
 * dialog and calls the presenter. onSmsCodeSent, onError and showBindResult each close that
 * dialog.
 */
package com.valterio.healthcard.cardlib.ui.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.healthcard.cardlib.R;
import com.valterio.healthcard.cardlib.view.BankCardView;
import com.valterio.healthcard.cardlib.util.IdCardUtils;
import com.valterio.healthcard.cardlib.presenter.BankCardPresenter;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.ui.activity.EhcCardActivity;

public class VerifyByBankCardFragment extends BaseFragment<BankCardPresenter> implements TextWatcher, View.OnClickListener,BankCardView {
    private Button submitButton;
    private PortalEntity portalEntity;
    private EditText bankCardInput;
    private EditText phoneInput;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verify_by_bank_card;
    }

    @Override
    protected void initData(Bundle saveInstanceState) {
        new TitleBar.Builder(rootView)
                .hideTitleLine()
                .hideDivider()
                .setLeftIconRes(R.drawable.ehc_black_close)
                .setBackgroundRes(R.color.white)
                .setCustomView(ViewFactory.createTextView("", R.color.ehc_black, 14))
                .build();

        portalEntity = getArguments().getParcelable("portal");
        bankCardInput = rootView.findViewById(R.id.et_input_bank_no);
        phoneInput = rootView.findViewById(R.id.et_input_phone_no);
        submitButton = rootView.findViewById(R.id.bt_submit);
        bankCardInput.addTextChangedListener(this);
        phoneInput.addTextChangedListener(this);
        submitButton.setOnClickListener(this);
        // The identify_code view shares this click listener, and onClick tells it apart from the
        // submit button by id.
        rootView.findViewById(R.id.identify_code).setOnClickListener(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * Keeps the portal under "portal", the key that initData reads back; without these arguments
     * initData fails on getArguments().
     */
    public static VerifyByBankCardFragment newInstance(PortalEntity portalEntity) {
        VerifyByBankCardFragment fragment = new VerifyByBankCardFragment();
        Bundle args = new Bundle();
        args.putParcelable("portal", portalEntity);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Left empty because only afterTextChanged matters; the two no-op callbacks are required by
     * TextWatcher.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Recomputed from both fields on every edit, whichever field fired; for example, a filled
        // card number with a phone of only spaces leaves the button disabled.
        submitButton.setEnabled(!StringUtils2.isEmpty(bankCardInput.getText().toString().trim())
                && !StringUtils2.isEmpty(phoneInput.getText().toString().trim()));
    }

    @Override
    public void onError(String msg) {
        // Ends the progress dialog after a failed bind or SMS request and shows the message.
        dismissDialog();
        ToastUtils2.showError(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_submit) {
            String bankCardNo = bankCardInput.getText().toString().trim();
            String phone = phoneInput.getText().toString().trim();
            // The card number is checked before the phone, so only the first failing check is
            // reported, and nothing reaches the presenter.
            if (!IdCardUtils.isBankCardNo(bankCardNo)) {
                ToastUtils2.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7");
                return;
            }
            if (!IdCardUtils.isMobileNo(phone)) {
                ToastUtils2.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                return;
            }
            showDialog();
            // The validated phone is stored in the portal entity, so the presenter receives it
            // inside portalEntity rather than as a separate argument.
            portalEntity.setPhone(phone);
            getPresenter().bindBankCard(bankCardNo, portalEntity);

        }else if (v.getId() == R.id.identify_code) {
            String bankCardNo = bankCardInput.getText().toString().trim();
            String phone = phoneInput.getText().toString().trim();
            if (!IdCardUtils.isBankCardNo(bankCardNo)) {
                ToastUtils2.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u94f6\u884c\u5361\u53f7");
                return;
            }
            if (!IdCardUtils.isMobileNo(phone)) {
                ToastUtils2.show("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                return;
            }
            showDialog();
            portalEntity.setPhone(phone);
            getPresenter().requestSmsCode(bankCardNo, portalEntity);
        }
    }


    @Override
    public void onSmsCodeSent() {
        // Closes the progress dialog opened in onClick before the toast.
        dismissDialog();
        showToast("\u9a8c\u8bc1\u7801\u5df2\u53d1\u9001\uff0c\u8bf7\u6ce8\u610f\u67e5\u6536");
    }
    @Override
    public void showBindResult(EhcInfoResponseEntity.Param param) {
        // The dialog is dismissed even when the activity is gone. The card screen opens only for a
        // live activity, with the bind result, the portal URL and true, and the current activity
        // is handed to ActivityStack.startIntentAndFinish.
        dismissDialog();
        if (getActivity() != null && !getActivity().isFinishing()) {
            ActivityStack.getInstance().startIntentAndFinish(getActivity(), EhcCardActivity.newIntent(param, portalEntity.getUrl(), true));
        }
    }
}
