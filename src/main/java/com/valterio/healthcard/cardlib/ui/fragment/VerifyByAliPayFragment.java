/*
 * Lets a user prove identity through Alipay before a health card is issued, with a protocol
 * checkbox that must be checked first. initData builds the title bar, restores the checkbox from
 * the "receiveCardPopup" preference, and turns the tail of its label into a link that opens
 * ConfirmNoticeDialog. A click on verifyButton shows a progress dialog and starts the presenter's
 * auth-code query. The view callbacks then carry the chain on: showMessage passes auth info to
 * aliAuth, showError passes a user id to syncCertifyInfo, and showCardInfo opens the card screen.
 */
package com.valterio.healthcard.cardlib.ui.fragment;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.alipay.sdk.app.AuthTask;
import com.lorvivan.ehui.ui.common.ActivityStack;
import com.lorvivan.ehui.ui.common.TitleBar;
import com.lorvivan.ehui.ui.factory.ViewFactory;
import com.lorvivan.ehui.ui.mvp.view.BaseFragment;
import com.lorvivan.ehui.utils.SharedPreferencesUtils;
import com.lorvivan.ehui.utils.StringUtils2;
import com.lorvivan.ehui.utils.ToastUtils2;
import com.valterio.healthcard.cardlib.R;
import com.valterio.healthcard.cardlib.view.CardInfoView;
import com.valterio.healthcard.cardlib.presenter.AliPayPresenter;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;
import com.valterio.healthcard.cardlib.entity.PortalEntity;
import com.valterio.healthcard.cardlib.ui.activity.EhcCardActivity;
import com.valterio.healthcard.cardlib.weight.ConfirmNoticeDialog;

public class VerifyByAliPayFragment extends BaseFragment<AliPayPresenter> implements View.OnClickListener, CardInfoView, ConfirmNoticeDialog.ConfirmListener {
    private PortalEntity portalEntity;
    private CheckBox protocolCheckBox;
    private Button verifyButton;
    /**
     * Created on the first showMessage call, bound to the activity current at that moment, and
     * reused for every later call.
     */
    private AuthTask authTask;

    /**
     * Stores the portal under the "portal" key that initData reads back; a fragment built any
     * other way has no arguments, and initData would throw on getArguments().
     */
    public static VerifyByAliPayFragment newInstance(PortalEntity portalEntity) {
        VerifyByAliPayFragment verifyByAliPayFragment = new VerifyByAliPayFragment();
        Bundle args = new Bundle();
        args.putParcelable("portal", portalEntity);
        verifyByAliPayFragment.setArguments(args);
        return verifyByAliPayFragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_verify_by_ali_pay;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        new TitleBar.Builder(rootView)
                .hideTitleLine()
                .hideDivider()
                .setLeftIconRes(R.drawable.ehc_black_close)
                .setBackgroundRes(R.color.white)
                .setCustomView(ViewFactory.createTextView("", R.color.ehc_black, 14))
                .build();

        portalEntity = getArguments().getParcelable("portal");
        protocolCheckBox = rootView.findViewById(R.id.cb_ali_pay_receive_protocol);
        verifyButton = rootView.findViewById(R.id.bt_verify_ali_pay);
        verifyButton.setOnClickListener(this);
        // The checkbox starts from the saved answer of the notice dialog, or false if nothing has
        // been saved yet.
        protocolCheckBox.setChecked(SharedPreferencesUtils.getInstance().get("receiveCardPopup", false));
        // The protocol part of the checkbox text (from index 7) opens the notice dialog
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(protocolCheckBox.getText());
        // The span runs from index 7 to the end of the label, so the label needs at least 7
        // characters or setSpan throws; SPAN_EXCLUSIVE_INCLUSIVE lets text appended at the end
        // join the link.
        spannableStringBuilder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Green link text with no underline and no shadow.
                ds.setColor(getResources().getColor(R.color.ehc_green));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }

            @Override
            public void onClick(View widget) {
                protocolCheckBox.setHighlightColor(getResources().getColor(R.color.ehc_trans));
                ConfirmNoticeDialog.newInstance().setConfirmListener(VerifyByAliPayFragment.this).show(getActivity());
                // The box is cleared on every tap of the link, so it is only checked again through
                // onConfirmed.
                protocolCheckBox.setChecked(false);
            }
        }, 7, protocolCheckBox.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Without LinkMovementMethod the checkbox would not pass taps on to the ClickableSpan.
        protocolCheckBox.setMovementMethod(LinkMovementMethod.getInstance());
        protocolCheckBox.setText(spannableStringBuilder);

    }

    @Override
    public void showToast(String msg) {
        ToastUtils2.show(msg);
    }

    @Override
    public void showMessage(String authInfo) {
        if (authTask == null) {
            authTask = new AuthTask(getActivity());
        }
        getPresenter().aliAuth(authInfo, authTask);
    }

    @Override
    public void showError(String userId) {
        // Forwards the received user id together with the name and phone carried by the portal
        // entity.
        getPresenter().syncCertifyInfo(userId, portalEntity.getName(), portalEntity.getPhone());
    }

    @Override
    public void showCardInfo(EhcInfoResponseEntity.Param param) {
        // Returns before dismissDialog when the activity is gone or finishing, so no UI work runs
        // against a dead activity.
        if (getActivity() == null || getActivity().isFinishing()) return;
        dismissDialog();
        // An empty card id counts as failure; otherwise the card screen opens with the card data,
        // the portal URL and true, and the current activity is handed to
        // ActivityStack.startIntentAndFinish.
        if (!StringUtils2.isEmpty(param.getCardId())) {
            ActivityStack.getInstance().startIntentAndFinish(getActivity(), EhcCardActivity.newIntent(param, portalEntity.getUrl(), true));
        } else {
            ToastUtils2.showError("");
        }
    }

    @Override
    public void onConfirmed(boolean isAgreed) {
        // Saves the dialog answer as the checkbox default for the next visit, then checks the box.
        SharedPreferencesUtils.getInstance().put("receiveCardPopup", isAgreed);
        protocolCheckBox.setChecked(true);
    }

    @Override
    public void onClick(View v) {
        // Verification starts only when the protocol box is checked; the progress dialog shown
        // below is dismissed in showCardInfo.
        if (!protocolCheckBox.isChecked()) {
            showToast("");
            return;
        }

        showDialog();
        getPresenter().queryAliPayAuthCode();
    }
}
