/*
 * Shows a consent dialog that cannot be cancelled. Its message has two tappable phrases, and each
 * one opens ShareWebViewActivity on a web agreement page. The message text comes from one string
 * resource, and each phrase's range is found by searching that text for two other resources.
 * Confirming records consent in PaymentPrefs and AppContext, starts the SDKs, calls the caller's
 * confirm listener and then dismisses the dialog. Cancelling only forwards to the caller's cancel
 * listener.
 */
package com.torlerio.convenie.utils;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.utils.AppContext;

/**
 * 个人信息保护指引弹框
 **/
public class PrivacyPolicyDialog {

    public static void showPrivacyDialog(final Context context, CommonDialog.ButtonClickListener confirmListener, CommonDialog.ButtonClickListener cancelListener) {
        String content = context.getString(R.string.user_protocol_content);
        SpannableString ss = new SpannableString(content);
        // 用户服务协议
        int servicehandBookI = content.indexOf(context.getString(R.string.ryt_user_service_protocol));
        int servicehandBookL = context.getString(R.string.ryt_user_service_protocol).length();

        int secretI = content.indexOf(context.getString(R.string.ryt_privacy_policy));
        int secretL = context.getString(R.string.ryt_privacy_policy).length();

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ShareWebViewActivity.class);
                // ApiConfig.getWebUrl builds the page address from a relative route, and it is
                // passed under the "url" extra key.
                intent.putExtra("url", ApiConfig.getWebUrl("/dist/#/userServiceAgreement"));
                context.startActivity(intent);
            }
        }, servicehandBookI, servicehandBookI + servicehandBookL, Spanned.SPAN_MARK_MARK);

        ss.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(context, ShareWebViewActivity.class);
                intent.putExtra("url", ApiConfig.getWebUrl("/dist/#/userSecretPolicy"));
                context.startActivity(intent);
            }
        }, secretI, secretI + secretL, Spanned.SPAN_MARK_MARK);

        // Back press and outside taps are both disabled, so only the two buttons end the dialog.
        CommonDialog dialog = new CommonDialog.CommonDialogBuilder(context)
                .setCancelable2(false)
                .setCanceledOnTouchOutside2(false)
                .setShowCancelButton(true)
                .setTitleText("个人信息保护指引")
                .setTitleTextSize(18)
                .setCancelText("")
                .setCancelListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        // A null caller listener is simply skipped.
                        if (cancelListener != null) {
                            cancelListener.onClick(commonDialog);
                        }
                    }
                })
                .setConfirmText("")
                .setMessage(ss)
                .setConfirmListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        //同意
                        PaymentPrefs.setShowUserProtocol(false);
                        // Consent is stored before the SDK initializers run, so they start only
                        // after the user agrees. The caller's listener then sees the flags already
                        // set, and it runs before the dialog is dismissed.
                        AppContext.setPrivacyAgreed(true);
                        AppInitializer.initUmeng(context);
                        AppInitializer.initSdks();
                        if (confirmListener != null) {
                            confirmListener.onClick(commonDialog);
                        }
                        commonDialog.dismiss();
                    }

                }).create();
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
