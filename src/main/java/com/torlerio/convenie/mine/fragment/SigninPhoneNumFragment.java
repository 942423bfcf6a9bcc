/*
 * Drives a phone-number verification step: the user enters a phone number, types the code shown in
 * a server-supplied image, asks for an SMS code and then submits it, with each network action
 * handed to the RegisterVerifyCodePresenter taken from the base class. The presenter reports back
 * through the VerifyCodeView callbacks here, which update the request button's countdown label,
 * the image, the tip under the code field and the button states. The countdown and
 * already-registered-dialog callbacks are posted as messages to a MessageHandler rather than run
 * inline. initParams must run before any of these callbacks, because it sets mHandler and
 * phoneNumPresenter.
 */
package com.torlerio.convenie.mine.fragment;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.presenter.RegisterVerifyCodePresenter;
import com.torlerio.convenie.mine.activity.IdentifyCodeActivity;
import com.torlerio.convenie.mine.view.VerifyCodeView;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DeviceUtils;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.weight.LinkClickableSpan;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.edittext.PhoneNumEditText;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.lorvivan.ehui.utils.ToastUtil;

import io.reactivex.functions.Consumer;

import java.lang.ref.SoftReference;

public class SigninPhoneNumFragment extends CommonSigninFragment implements View.OnClickListener, VerifyCodeView {

    /**
     * Argument key for the prefilled phone; the same key names the phone extra handed to
     * IdentifyCodeActivity from the registered dialog.
     */
    private static final String KEY_PH9ONE_NUM = "phone";
    @BindView(R.id.et_input_phonenum)
    PhoneNumEditText mPhoneNum;
    @BindView(R.id.btn_request_verify_code)
    Button mRequestVerifyCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.et_verify_code)
    ClearEditText etVerifyCode;
    @BindView(R.id.et_graph_verify_code)
    ClearEditText etGraphVerifyCode;
    @BindView(R.id.iv_graph_verify_code)
    ImageView ivGraphVerifyCode;
    @BindView(R.id.tv_verify_code_tip)
    TextView tvVerifyCodeTip;
    @BindView(R.id.tv_verify_code_tip_content)
    TextView tvVerifyCodeTipContent;
    /**
     * Both button paths in onClick refuse to proceed while this box is unchecked, but it does not
     * feed enableSubmitButton.
     */
    @BindView(R.id.cb_protocol)
    CheckBox cbProtocol;

    /**
     * Same object as the base class mPresenter, cast in initParams; the cast fails unless the base
     * supplies a RegisterVerifyCodePresenter.
     */
    private RegisterVerifyCodePresenter phoneNumPresenter;
    /**
     * Created in initParams and bound to the calling thread's Looper by the no-argument Handler
     * constructor; null until then, so showBeSigninDialog, showCountDown and dismissCuontDown must
     * not be called earlier.
     */
    private Handler mHandler;

    /**
     * Message codes for mHandler; each show or dismiss callback below sends one, and
     * MessageHandler maps it to a presenter call.
     */
    private static final int MSG_SHOW_BESIGNIN_DIALOG = 1;
    private static final int MSG_SHOW_COUNT_DOWN = 2;
    private static final int MSG_DISMISS_COUNT_DOWN = 3;

    /**
     * Stores the phone under KEY_PH9ONE_NUM; initParams copies it into the phone field only when
     * it is non-empty, so a null or empty phone leaves the field blank.
     */
    public static SigninPhoneNumFragment getInstance(String phone) {
        SigninPhoneNumFragment mSigninPhoneNumFragment = new SigninPhoneNumFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PH9ONE_NUM, phone);
        mSigninPhoneNumFragment.setArguments(bundle);
        return mSigninPhoneNumFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_signin_phone_num;
    }


    @Override
    public void doInitView() {

    }

    /**
     * Order matters: listeners and the handler are set up and the first image code is requested,
     * then initInputView subscribes to text changes, initSubmitButton forces the button off, and
     * enableSubmitButton re-checks so a prefilled phone counts.
     */
    @Override
    public void initParams() {
        mRequestVerifyCode.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        // Arguments must be present, as getInstance and updateData set them; a missing key yields
        // null, which the isEmpty check skips.
        Bundle bundle = getArguments();
        String phone = bundle.getString(KEY_PH9ONE_NUM);
        if (!TextUtils.isEmpty(phone)) {
            mPhoneNum.setText(phone);
        }

        mHandler = new MessageHandler(this);
        phoneNumPresenter = (RegisterVerifyCodePresenter) mPresenter;
        // Tapping the image asks for a new one; the presenter answers through
        // afterRequestPicVerifyCode or afterRequestPicVerifyCodeError.
        ivGraphVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneNumPresenter.requestPicVerifyCode();
            }
        });
        phoneNumPresenter.requestPicVerifyCode();

        initInputView();
        initSubmitButton();
        enableSubmitButton();
        initProtocol();
    }

    /**
     * Runs the dialog and countdown work queued by the fragment's callbacks. It reaches the
     * fragment through a SoftReference, so the queue does not keep the fragment strongly
     * reachable; a cleared reference or a missing or finishing activity makes the message a no-op.
     */
    private static class MessageHandler extends Handler {


        private SoftReference<SigninPhoneNumFragment> fragmentRef;
        CommonDialog dialog;
        String dialogPhone;

        public MessageHandler(SigninPhoneNumFragment SigninPhoneNumFragment) {
            this.fragmentRef = new SoftReference<>(SigninPhoneNumFragment);
        }

        @Override
        public void handleMessage(Message msg) {
            final SigninPhoneNumFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }

            // The dialog case stops any running countdown before showing the dialog for the number
            // from getRawPhoneNum and closing the keyboard.
            switch (msg.what) {
                case MSG_SHOW_BESIGNIN_DIALOG:
                    fragment.phoneNumPresenter.resetCountDown();
                    showRegisteredDialog(fragment.getActivity(), fragment.mPhoneNum.getRawPhoneNum());
                    fragment.closeIME();
                    break;
                case MSG_SHOW_COUNT_DOWN:
                    fragment.phoneNumPresenter.startCountDown();
                    break;
                case MSG_DISMISS_COUNT_DOWN:
                    fragment.phoneNumPresenter.resetCountDown();
            }
        }

        /**
         * The Activity and confirm listener are captured on the first build only, so later calls
         * passing another Activity still navigate from the first one; the confirm listener casts
         * that Activity to BaseActivity, so the host must be one.
         */
        public void showRegisteredDialog(final Activity act, final String phone) {
            // The dialog is built once per handler and reused. The phone passed to the latest
            // show is the one sent to IdentifyCodeActivity.
            dialogPhone = phone;
            if (dialog == null) {
                dialog = new CommonDialog.CommonDialogBuilder(act)
                        .setCancelable2(false)
                        .setCanceledOnTouchOutside2(false)
                        .setShowCancelButton(true)
                        .setContentText("\u624b\u673a\u53f7\u5df2\u7ecf\u88ab\u6ce8\u518c\uff0c\u8bf7\u524d\u5f80\u767b\u5f55\u3002\u5982\u975e\u672c\u4eba\u64cd\u4f5c\uff0c\u8bf7\u524d\u5f80\u627e\u56de\u53f7\u7801\u3002")
                        .setConfirmText("\u627e\u56de")
                        .setCancelText("\u53d6\u6d88")
                        .setConfirmListener(new CommonDialog.ButtonClickListener() {
                            @Override
                            public void onClick(CommonDialog dialog) {
                                // Reads dialogPhone when the button is pressed, so the phone from
                                // the most recent show is sent, not the one from the first build.
                                ContentValues value = new ContentValues();
                                value.put(KEY_PH9ONE_NUM, dialogPhone);
                                ActivityNavigator.startActivity(act, IdentifyCodeActivity.class, value);
                                dialog.dismiss();
                                ((BaseActivity)act).doAfterBackDelay();
                            }
                        })
                        .create();
            }
            dialog.show();
        }
    }

    /**
     * Each field's text stream re-runs enableSubmitButton; RxTextView.textChanges also emits the
     * current text on subscription, so each subscription evaluates once immediately.
     */
    private void initInputView() {
        RxTextView.textChanges(mPhoneNum).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) throws Exception {
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(etGraphVerifyCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) throws Exception {
                enableSubmitButton();
            }
        });
        RxTextView.textChanges(etVerifyCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence text) throws Exception {
                enableSubmitButton();
            }
        });
    }

    /**
     * Concatenates four string resources into one agreement line and turns the two agreement names
     * into coloured, clickable links to pages under ApiConfig.getWebUrl.
     */
    private void initProtocol() {
        String protocol = getResources().getString(R.string.i_have_read_and_agree) + getResources().getString(R.string.user_protocol) + getResources().getString(R.string.and) +
                getResources().getString(R.string.privacy_protocol);
        SpannableString spannableString = new SpannableString(protocol);
        // lastIndexOf picks the final occurrence, so the span lands on the appended name even if
        // the leading text repeats it. Example: with a 10-character prefix and a 6-character name,
        // startIndex is 10 and endIndex 16, exclusive.
        int startIndex = protocol.lastIndexOf(getResources().getString(R.string.user_protocol));
        int endIndex = startIndex + getResources().getString(R.string.user_protocol).length();
        spannableString.setSpan(new LinkClickableSpan(getActivity(), ApiConfig.getWebUrl("/dist/#/userServiceAgreement")), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF196FFA)), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The privacy name is the last piece appended, so its last occurrence is the one at the
        // end of the string.
        int startIndex2 = protocol.lastIndexOf(getResources().getString(R.string.privacy_protocol));
        int endIndex2 = startIndex2 + getResources().getString(R.string.privacy_protocol).length();
        spannableString.setSpan(new LinkClickableSpan(getActivity(), ApiConfig.getWebUrl("/dist/#/userSecretPolicy")), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF196FFA)), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.NORMAL), startIndex2, endIndex2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(spannableString);
        // LinkMovementMethod is what lets the clickable spans receive taps; setText alone leaves
        // them inert.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void initSubmitButton() {
        btnSubmit.setText("\u4e0b\u4e00\u6b65");
        btnSubmit.setEnabled(false);
    }

    /**
     * Two thresholds: the request-code button needs a phone and an image code, the submit button
     * also needs the SMS code. Example: phone and image code filled, SMS code empty gives request
     * enabled, submit disabled. Only enabled is touched here, so the non-clickable lock set by
     * updateOnTick survives a text change.
     */
    private void enableSubmitButton() {
        String input = mPhoneNum.getRawPhoneNum();
        String picCode = etGraphVerifyCode.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();
        if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(picCode)) {
            mRequestVerifyCode.setEnabled(true);
        } else {
            mRequestVerifyCode.setEnabled(false);
        }

        if (!TextUtils.isEmpty(input) && !TextUtils.isEmpty(picCode) && !TextUtils.isEmpty(verifyCode)) {
            btnSubmit.setEnabled(true);
        } else {
            btnSubmit.setEnabled(false);
        }
    }

    @Override
    public void doRefresh() {

    }

    @Override
    public void doDestory() {

    }

    /**
     * phoneNumPresenter is null if initParams never ran, hence the guard before release.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (phoneNumPresenter != null) {
            phoneNumPresenter.release();
        }
    }

    /**
     * The network check comes first and stops both buttons when offline.
     */
    @Override
    public void onClick(View v) {
        if (!DeviceUtils.isNetworkAvailable(MyApplication.instance)) {
            ToastUtils2.showToast(getActivity(), "\u7f51\u7edc\u8fde\u63a5\u4e0d\u53ef\u7528");
            return;
        }

        switch (v.getId()) {
            // Checks run in order: valid mobile number, non-empty image code, then the agreement
            // box; only when all pass does the presenter send the SMS request with the phone and
            // image code.
            case R.id.btn_request_verify_code:
                if (GenderUtils.isMobileNumber(mPhoneNum.getRawPhoneNum())) {
                    if (TextUtils.isEmpty(etGraphVerifyCode.getText().toString())) {
                        ToastUtils2.showWarning(getActivity(), "\u8bf7\u8f93\u5165\u56fe\u5f62\u9a8c\u8bc1\u7801");
                        return;
                    }


                    if (!cbProtocol.isChecked()) {
                        //关闭键盘
                        KeyboardUtils.hideSoftInput(etVerifyCode);
                        ToastUtils2.showWarning(getActivity(), "\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u7528\u6237\u670d\u52a1\u534f\u8bae\u300b\u548c\u300a\u7528\u6237\u9690\u79c1\u653f\u7b56\u300b");
                        return;
                    }

                    phoneNumPresenter.sendVerifyCode(getActivity(), mPhoneNum.getRawPhoneNum(), etGraphVerifyCode.getText().toString());
                } else {
                    showToast("\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7");
                }
                break;
            // Only the agreement box is checked here; non-empty fields follow from
            // enableSubmitButton keeping the button disabled otherwise.
            case R.id.btn_submit:
                if (!cbProtocol.isChecked()) {
                    ToastUtil.showShort("\u8bf7\u5148\u9605\u8bfb\u52fe\u9009");
                    return;
                }

                String verifyCoder = etVerifyCode.getText().toString();
                phoneNumPresenter.checkVerifyCode(getActivity(), mPhoneNum.getRawPhoneNum(), verifyCoder);
        }
    }

    /**
     * Called on each countdown tick with the label to show. The first tick makes the button
     * non-clickable, which acts as the countdown lock until resetButtonState lifts it.
     */
    @Override
    public void updateOnTick(String text) {
        mRequestVerifyCode.setText(text);
        if (mRequestVerifyCode.isClickable()) {
            mRequestVerifyCode.setClickable(false);
            mRequestVerifyCode.setEnabled(false);
        }
    }

    @Override
    public void updateOnFinish() {
        resetButtonState();
    }

    /**
     * Posted rather than shown directly, so the dialog only appears once MessageHandler has
     * confirmed the fragment and its activity are alive.
     */
    @Override
    public void showBeSigninDialog() {
        mHandler.sendEmptyMessage(MSG_SHOW_BESIGNIN_DIALOG);
    }

    /**
     * Lifts the countdown lock only if it is set, restoring the default label and enabling the
     * button even when the phone or image code is empty; the null check covers calls after the
     * views are cleared.
     */
    @Override
    public void resetButtonState() {
        if (mRequestVerifyCode != null && !mRequestVerifyCode.isClickable()) {
            mRequestVerifyCode.setClickable(true);
            mRequestVerifyCode.setEnabled(true);
            mRequestVerifyCode.setText("\u83b7\u53d6\u9a8c\u8bc1\u7801");
        }
    }

    @Override
    public void showCountDown() {
        mHandler.sendEmptyMessage(MSG_SHOW_COUNT_DOWN);
    }

    @Override
    public void dismissCuontDown() {
        mHandler.sendEmptyMessage(MSG_DISMISS_COUNT_DOWN);
    }

    // 关闭 键盘
    @Override
    public void closeIME() {
        super.closeIME(mPhoneNum);
    }

    /**
     * Replaces the arguments only for a non-empty phone; the value is read when initParams next
     * runs, and the current field text is not changed here.
     */
    public void updateData(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            Bundle bundle = new Bundle();
            bundle.putString(KEY_PH9ONE_NUM, phone);
            setArguments(bundle);
        }
    }

    /**
     * After a failed SMS request a new image code is fetched; the image code already typed stays
     * in its field.
     */
    @Override
    public void afterRequestVerifyCodeError() {
        phoneNumPresenter.requestPicVerifyCode();
    }

    @Override
    public void showRequestVerifyCodeSuccessTip() {
        tvVerifyCodeTip.setVisibility(View.VISIBLE);
        tvVerifyCodeTipContent.setVisibility(View.VISIBLE);
        tvVerifyCodeTipContent.setText(mPhoneNum.getRawPhoneNum());
    }

    @Override
    public void hideRequestVerifyCodeSuccessTip() {
        tvVerifyCodeTip.setVisibility(View.GONE);
        tvVerifyCodeTipContent.setVisibility(View.GONE);
        tvVerifyCodeTipContent.setText("");
    }

    /**
     * Shows the presenter's message when there is one, otherwise a fixed text, and replaces the
     * image with a placeholder drawable.
     */
    @Override
    public void afterRequestPicVerifyCodeError(String msg) {
        if (!StringUtils2.isEmpty(msg)) {
            showToast(msg);
        } else {
            showToast("\u83b7\u53d6\u56fe\u5f62\u9a8c\u8bc1\u7801\u5931\u8d25");
        }
        ivGraphVerifyCode.setImageResource(R.drawable.bg_ffdddddd_all_4_normal);
    }

    /**
     * The image arrives as Base64 text. Base64.decode throws IllegalArgumentException on malformed
     * input, and bytes that are not an image make decodeByteArray return null, which clears the
     * ImageView.
     */
    @Override
    public void afterRequestPicVerifyCode(String image) {
        byte[] decodedString = Base64.decode(image, Base64.DEFAULT);
        Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        ivGraphVerifyCode.setImageBitmap(decodedByte);
        ivGraphVerifyCode.setVisibility(View.VISIBLE);
    }

    /**
     * A failed code check also fetches a new image code, as afterRequestVerifyCodeError does.
     */
    @Override
    public void afterCheckVerCodeError() {
        phoneNumPresenter.requestPicVerifyCode();
    }
}
