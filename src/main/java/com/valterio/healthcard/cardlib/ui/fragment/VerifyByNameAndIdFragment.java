/*
 * Takes a name and an ID number and submits them to receive a card once the protocol box is
 * checked. The fields are either typed in or prefilled from the portal entity and locked. The mode
 * comes from the arguments: a status of "INPUT" or the canInput flag makes the fields editable,
 * and every other combination locks them. On submit a masked ID is swapped for the stored one, the
 * ID is validated and both values are written into the portal entity. Then either an EventBus
 * message is posted for "BANK" status, or the presenter's receiveCard runs and showCardInfo opens
 * the card screen.
 */
package com.valterio.healthcard.cardlib.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.SharedPreferencesUtils;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.healthcard.cardlib.R;
import com.valterio.healthcard.cardlib.view.CardReceiveView;
import com.valterio.healthcard.cardlib.util.IdCardUtils;
import com.valterio.healthcard.cardlib.presenter.CardReceivePresenter;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.ui.activity.EhcCardActivity;
import com.valterio.healthcard.cardlib.weight.ClearEditText;
import com.valterio.healthcard.cardlib.weight.ConfirmNoticeDialog;

import org.greenrobot.eventbus.EventBus;

public class VerifyByNameAndIdFragment extends BaseFragment<CardReceivePresenter> implements TextWatcher, View.OnClickListener, CardReceiveView, ConfirmNoticeDialog.ConfirmListener {
    private PortalEntity portalEntity;
    private ClearEditText idInput;
    private Button submitButton;
    private ClearEditText nameInput;
    private CheckBox protocolCheckBox;
    /**
     * Null when the fragment came from the boolean newInstance; it decides both the input mode and
     * the submit branch.
     */
    private String status;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verify_by_name_id;
    }

    /**
     * Shared by initData and afterTextChanged: the button is enabled only while both trimmed
     * fields are non-empty.
     */
    private void updateButtonState() {
        submitButton.setEnabled(!StringUtils2.isEmpty(nameInput.getText().toString().trim())
                && !StringUtils2.isEmpty(idInput.getText().toString().trim()));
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

        Bundle bundle = getArguments();
        portalEntity = bundle.getParcelable("portal");
        status = bundle.getString("status");
        // Example: newInstance(p, "BANK") gives status "BANK", and the missing canInput reads as
        // false, so needInput is false; newInstance(p, true) gives a null status but needInput
        // true.
        boolean needInput = "INPUT".equals(status) || bundle.getBoolean("canInput");
        nameInput = rootView.findViewById(R.id.et_input_name);
        idInput = rootView.findViewById(R.id.et_input_id_no);
        submitButton = rootView.findViewById(R.id.bt_receive_card);
        submitButton.setOnClickListener(this);
        // Locked mode shows the portal's stored values, disables editing and hides the clear icon.
        if (!needInput) {
            nameInput.setText(portalEntity.getIdCard());
            nameInput.setEnabled(false);
            nameInput.setClearIconVisible(false);
        }
        // Listeners are attached after the prefill, so these setText calls do not trigger
        // updateButtonState; the explicit call below sets the initial state instead.
        nameInput.addTextChangedListener(this);
        if (!needInput) {
            // The ID is shown through the presenter's maskIdNo, so the field text may not be the
            // real number; onClick puts the stored one back.
            idInput.setText(getPresenter().maskIdNo(portalEntity.getCardNo()));
            idInput.setEnabled(false);
            idInput.setClearIconVisible(false);
        }
        idInput.addTextChangedListener(this);
        updateButtonState();
        protocolCheckBox = rootView.findViewById(R.id.cb_receive_protocol);
        protocolCheckBox.setChecked(SharedPreferencesUtils.getInstance().get("receiveCardPopup", false));
        // The protocol part of the checkbox text (from index 7) opens the notice dialog
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(protocolCheckBox.getText());
        // The link runs from index 7 to the end of the label, so the label needs at least 7
        // characters or setSpan throws.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.ehc_green));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(View widget) {
                protocolCheckBox.setHighlightColor(getResources().getColor(R.color.ehc_trans));
                ConfirmNoticeDialog.newInstance().setConfirmListener(VerifyByNameAndIdFragment.this).show(getActivity());
                // Cleared on every tap of the link, so only onConfirmed checks the box again.
                protocolCheckBox.setChecked(false);
            }
        }, 7, protocolCheckBox.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        protocolCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        protocolCheckBox.setText(spannableStringBuilder);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    /**
     * Editable mode follows needInput; status stays null, so submit always goes through the
     * presenter.
     */
    public static VerifyByNameAndIdFragment newInstance(PortalEntity portalEntity, boolean needInput) {
        VerifyByNameAndIdFragment fragment = new VerifyByNameAndIdFragment();
        Bundle args = new Bundle();
        args.putParcelable("portal", portalEntity);
        args.putBoolean("canInput", needInput);
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * Only "INPUT" makes the fields editable, and "BANK" routes submit to an EventBus post instead
     * of the presenter.
     */
    public static VerifyByNameAndIdFragment newInstance(PortalEntity portalEntity, String status) {
        VerifyByNameAndIdFragment fragment = new VerifyByNameAndIdFragment();
        Bundle args = new Bundle();
        args.putParcelable("portal", portalEntity);
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateButtonState();
    }

    @Override
    public void onError(String msg) {
        dismissDialog();
        ToastUtils2.showError(msg);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_receive_card) {
            String idNo = idInput.getText().toString().trim();
            String name = nameInput.getText().toString().trim();
            // A masked id number shown in the field stands for the stored one
            if (idNo.contains("*")) {
                idNo = portalEntity.getCardNo();
            }
            // checkIdCard returns an error text that is empty when the ID passes; any error stops
            // submission before the checkbox is even looked at.
            String error = IdCardUtils.checkIdCard(idNo);

            if (!StringUtils2.isEmpty(error)) {
                ToastUtils2.showError(error);
                return;
            }

            if (protocolCheckBox.isChecked()) {
                // The checked values are written back into portalEntity before either branch runs.
                portalEntity.setCardNo(idNo);
                portalEntity.setIdCard(name);
                // For "BANK" status a Message with what = 110 is posted on the default EventBus
                // and no dialog is shown; every other status shows the dialog and calls
                // receiveCard.
                if ("BANK".equals(status)) {
                    Message message = new Message();
                    message.what = 110;
                    EventBus.getDefault().post(message);
                }else {
                    showDialog();
                    getPresenter().receiveCard(portalEntity);
                }
            } else {
                ToastUtils2.show("");
            }
        }
    }

    @Override
    public void showCardInfo(EhcInfoResponseEntity.Param param) {
        // Dismisses first, then opens the card screen only for a live activity, handing the
        // current one to ActivityStack.startIntentAndFinish.
        dismissDialog();
        if (getActivity() != null && !getActivity().isFinishing()) {
            ActivityStack.getInstance().startIntentAndFinish(getActivity(), EhcCardActivity.newIntent(param, portalEntity.getUrl(), true));
        }
    }

    @Override
    public void onConfirmed(boolean isAgreed) {
        // Stores the dialog answer as the checkbox default for the next visit, then checks the
        // box.
        SharedPreferencesUtils.getInstance().put("receiveCardPopup", isAgreed);
        protocolCheckBox.setChecked(true);
    }
}
