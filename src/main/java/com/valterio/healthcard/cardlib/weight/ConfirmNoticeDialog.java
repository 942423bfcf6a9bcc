/*
 * Shows the card agreement page in a web view inside a dialog, with an agree button and a
 * checkbox. When the view is set up, the stored "receiveCardPopup" preference is read and shown in
 * the checkbox. Page loading drives a progress bar through NoticeWebViewClient. Pressing agree
 * reports the checkbox state to the ConfirmListener only when it differs from the stored value,
 * and then always dismisses the dialog.
 */
package com.valterio.healthcard.cardlib.weight;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.lorvivan.ehui.ui.dialog.BaseDialogFragment;
import com.lorvivan.ehui.ui.safeWebview.CustomX5WebView;
import com.lorvivan.ehui.utils.SharedPreferencesUtils;
import com.valterio.healthcard.cardlib.R;

/**
 * 签约协议
 */
public class ConfirmNoticeDialog extends BaseDialogFragment implements View.OnClickListener {

    private ConfirmListener listener;
    private CustomX5WebView webView;
    private CheckBox closeCheckBox;
    /**
     * Set from the preference at initialization and not changed while the dialog is open. onClick
     * compares the checkbox against it.
     */
    private boolean popupChecked;
    private ProgressBar progressBar;

    @Override
    protected DialogBuilder build(DialogBuilder builder) {
        // Width and height scale factors are 0.7 and 0.85, and the dialog is centred vertically.
        return builder.setLayoutRes(R.layout.dialog_receive_card_notice)
                .setWidthScale(0.7f)
                .setHeightScale(0.85f)
                .setGravity(Gravity.CENTER_VERTICAL);
    }

    @Override
    protected void onInitialization(View view, Bundle bundle) {
        popupChecked = SharedPreferencesUtils.getInstance().getValue("receiveCardPopup", false);
        closeCheckBox=view.findViewById(R.id.cb_appointment_notice_close);
        webView = view.findViewById(R.id.wv_appointment_notice_content);
        progressBar = view.findViewById(R.id.receive_card_progress_bar);
        webView.setWebViewClient(new NoticeWebViewClient());
        // The client is attached before loadUrl so that the first onPageStarted already shows the
        // progress bar. The page address is passed through ApiConfig.rebase before loading.
        webView.loadUrl(com.kaozhibao.mylibrary.http.ApiConfig.rebase("http://portal.example/ehc-portal-web/ext/cardAgreement"));
        view.findViewById(R.id.bt_appointment_notice_agree).setOnClickListener(this);
        ((CheckBox) view.findViewById(R.id.cb_appointment_notice_close)).setChecked(popupChecked);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_appointment_notice_agree) {

            // This is an exclusive or. Stored false with the box ticked, or stored true with the
            // box cleared, notifies the listener. A box left as it was does not.
            if ((closeCheckBox.isChecked() && !popupChecked) ||
                    (!closeCheckBox.isChecked() && popupChecked)) {
                if (listener != null) {
                    listener.onConfirmed(closeCheckBox.isChecked());
                }
            }
            dismiss();

        }
    }

    public static ConfirmNoticeDialog newInstance() {
        return new ConfirmNoticeDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public ConfirmNoticeDialog setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }


    private class NoticeWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView webView, String s) {
            progressBar.setVisibility(View.GONE);

        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            progressBar.setVisibility(View.VISIBLE);
        }

    }

    /**
     * popup is the checkbox state at the moment agree was pressed.
     */
    public interface ConfirmListener {
        void onConfirmed(boolean popup);
    }
}
