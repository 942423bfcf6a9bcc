/*
 * Drives an account-recovery form with six text fields and a photo. The submit button enables only
 * when all six fields and a photo are present, and enableSubmitButton re-checks this on every text
 * change and after each photo pick. Tapping the code button validates the identity fields locally,
 * then posts them with the session id passed in through getIntent. A successful reply starts a
 * 60-second CountDownTimer that relabels and disables that button until it finishes or the screen
 * is destroyed. Submitting posts the code, phone, encoded photo and session id; success shows a
 * dialog that closes this screen and any VerifyAccountActivity in the stack.
 */
package com.torlerio.convenie.mine.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.R;
import com.torlerio.convenie.mine.presenter.SettingsPresenter;
import com.torlerio.convenie.mine.view.SimpleView;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.DeviceUtils;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ImageUtils;
import com.torlerio.convenie.utils.PhotoPicker;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorvivan.ehui.ui.mvp.view.BaseActivity;
import com.lorvivan.ehui.utils.ToastUtils2;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RetrieveAccountActivity extends BaseActivity<SettingsPresenter> implements SimpleView {


    /**
     * Created in onInitialization and set to null in onDestroy after cancelling, which is why
     * cancelCuontDown checks it for null.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * 60 000 ms in total with 1000 ms ticks, so the button shows about sixty second labels
     * counting down.
     */
    private static final int COUNT_DOWN_TOTAL = 60 * 1000;
    private static final int COUNT_DOWN_INTERVAL = 1000;

    @BindView(R.id.llyt_tool_bar_left)
    FrameLayout llytToolBarLeft;
    @BindView(R.id.tv_tool_bar_title)
    TextView tvToolBarTitle;
    @BindView(R.id.et_name)
    ClearEditText etName;
    @BindView(R.id.et_id_no)
    ClearEditText etIdNo;
    @BindView(R.id.et_si_card)
    ClearEditText etSiCard;
    @BindView(R.id.et_bank_card)
    ClearEditText etBankCard;
    @BindView(R.id.et_phone)
    ClearEditText etPhone;
    @BindView(R.id.et_verify_code)
    ClearEditText etVerifyCode;
    @BindView(R.id.btn_request_verify_code)
    Button btnRequestVerifyCode;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.tv_take_photo)
    TextView tvTakePhoto;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Request code passed to PhotoPicker and matched again in onActivityResult to recognise the
     * photo result.
     */
    private static final int REQUEST_PHOTO = 1001;

    /**
     * Read once from the launching intent's "sessionId" extra and sent with both requests; it is
     * null if the extra was not supplied.
     */
    private String mSessionId;

    /**
     * The picked image. It stays null until a photo is chosen, and a non-null value is one of the
     * conditions for enabling submit, which is what lets retrieveAccount read its compressed path.
     */
    private LocalMedia mLocalMedia;


    /**
     * Builds the launch intent; the "sessionId" key must match the key read in onInitialization.
     */
    public static Intent getIntent(Context context, String sessionId) {
        Intent intent = new Intent(context, RetrieveAccountActivity.class);
        intent.putExtra("sessionId", sessionId);
        return intent;
    }


    @Override
    protected void onInitialization(Bundle savedInstanceState) {
        BarUtils.setStatusBarLightMode(this, true);

        mSessionId = getIntent().getStringExtra("sessionId");

        // The timer is only built here. startCountDown runs it after a successful code request,
        // and cancelCuontDown stops it.
        mCountDownTimer = new CountDownTimer(COUNT_DOWN_TOTAL, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the remainder, so 59 500 ms left becomes 59 and the label
                // reads 59秒.
                long second = millisUntilFinished / COUNT_DOWN_INTERVAL;
                String secondText = String.format("%s秒", String.valueOf(second));
                // The first tick is also what disables the code button; see updateOnTick.
                updateOnTick(secondText);
            }

            @Override
            public void onFinish() {
                updateOnFinish();
            }
        };

        initToolbarView();
        initInputView();
        initSubmitButton();

        // Sets the starting enabled state from the current field contents and the photo.
        enableSubmitButton();
    }

    private void initToolbarView() {
        llytToolBarLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvToolBarTitle.setText("找回账户");
    }

    public void startCountDown() {
        mCountDownTimer.start();
    }

    /**
     * Every change in any of the six fields re-evaluates the submit button. RxTextView.textChanges
     * also emits the current text as soon as it is subscribed.
     */
    private void initInputView() {
        RxTextView.textChanges(etName).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(etIdNo).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(etSiCard).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(etBankCard).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(etPhone).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });

        RxTextView.textChanges(etVerifyCode).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                enableSubmitButton();
            }
        });
    }

    private void initSubmitButton() {
        // Starts disabled; enableSubmitButton is the only place that turns it on.
        btnSubmit.setText("找回账户");
        btnSubmit.setEnabled(false);
    }

    /**
     * Only checks that each value is present; format checks run later in onViewClicked. Example:
     * all six fields filled but no photo picked keeps the button disabled.
     */
    private void enableSubmitButton() {
        String name = etName.getText().toString();
        String idNo = etIdNo.getText().toString();
        String siCard = etSiCard.getText().toString();
        String bankCard = etBankCard.getText().toString();
        String phone = etPhone.getText().toString();
        String verifyCode = etVerifyCode.getText().toString();

        if (TextUtils.isEmpty(name)
                || TextUtils.isEmpty(idNo)
                || TextUtils.isEmpty(siCard)
                || TextUtils.isEmpty(bankCard)
                || TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(verifyCode)
                || mLocalMedia == null) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Resets the code button and stops the timer so that no later tick updates views after
        // destruction.
        cancelCuontDown();

        mCountDownTimer = null;
    }

    public void cancelCuontDown() {
        resetButtonState();
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    /**
     * Acts only when updateOnTick has made the button unclickable, restoring it to the 获取验证码
     * label. The null check covers calls made after the views are unbound.
     */
    public void resetButtonState() {
        if (btnRequestVerifyCode != null && !btnRequestVerifyCode.isClickable()) {
            btnRequestVerifyCode.setClickable(true);
            btnRequestVerifyCode.setEnabled(true);
            btnRequestVerifyCode.setText("获取验证码");
        }
    }

    /**
     * Sets the countdown label on every tick, but only flips clickable and enabled on the first
     * tick, while the button is still clickable.
     */
    public void updateOnTick(String secondText) {
        btnRequestVerifyCode.setText(secondText);
        if (btnRequestVerifyCode.isClickable()) {
            btnRequestVerifyCode.setClickable(false);
            btnRequestVerifyCode.setEnabled(false);
        }
    }

    public void updateOnFinish() {
        resetButtonState();
    }

    /**
     * 请求验证码
     */
    public void requestVerifyCode() {
        // Sends name, ID number, social-security card, bank card, phone and session id to the
        // certify endpoint behind a progress dialog. The dialog is dismissed on the error path and
        // on every response path.
        KeyboardUtils.hideSoftInput(etPhone);

        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", etName.getText().toString());
        paramsMap.put("idNo", etIdNo.getText().toString());
        paramsMap.put("cardNo", etSiCard.getText().toString());
        paramsMap.put("bankNo", etBankCard.getText().toString());
        paramsMap.put("phone", etPhone.getText().toString());
        paramsMap.put("sessionId", mSessionId);
        showDialog();
        RequestHelper.post("portal.account.getBackAccountCertify", paramsMap, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("发送验证码失败");
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response == null) {
                    showToast("发送验证码失败");
                    return;
                }

                String respCode = response.getRespCode();
                // Only "000000" starts the countdown. "050004", and any other code that carries a
                // message, show the server's message; otherwise a generic failure toast appears.
                if (TextUtils.equals(respCode, "000000")) {//请求短信验证码成功
                    ToastUtils2.showShort("发送验证码成功");
                    startCountDown();
                } else if (TextUtils.equals(respCode, "050004")) {//服务端提示语
                    showToast(response.getRespMsg());
                } else if (!StringUtils2.isEmpty(response.getRespMsg())) {//服务端提示语
                    showToast(response.getRespMsg());
                } else {//提示语为空
                    showToast("发送验证码失败");
                }
            }
        });
    }

    /**
     * Built lazily on the first successful submission and reused after that.
     */
    private CommonDialog mRetrieveAccountSuccessDialog;


    @OnClick({R.id.btn_request_verify_code,
            R.id.iv_photo,
            R.id.tv_take_photo,
            R.id.btn_submit})
    public void onViewClicked(View view) {
        // The code button checks the network, then each field in form order, stopping at the first
        // failing toast; the phone only gets a format check. Submit re-checks only formats and
        // relies on enableSubmitButton for field presence and the photo.
        switch (view.getId()) {
            case R.id.btn_request_verify_code: {
                if (!DeviceUtils.isNetworkAvailable(MyApplication.instance)) {
                    ToastUtils2.showShort("网络连接不可用");
                    return;
                } else if (StringUtils2.isEmpty(etName.getText().toString())) {
                    ToastUtils2.showShort("请输入您的真实姓名");
                    return;
                } else if (StringUtils2.isEmpty(etIdNo.getText().toString())) {
                    ToastUtils2.showShort("请输入您的身份证号");
                    return;
                } else if (!GenderUtils.isValidIdCard(etIdNo.getText().toString())) {
                    ToastUtils2.showShort("请输入正确的身份证号");
                    return;
                } else if (StringUtils2.isEmpty(etSiCard.getText().toString())) {
                    ToastUtils2.showShort("请输入社保卡号");
                    return;
                } else if (StringUtils2.isEmpty(etBankCard.getText().toString())) {
                    ToastUtils2.showShort("请输入您本人的银行卡");
                    return;
                } else if (!GenderUtils.isValidBankCard(etBankCard.getText().toString())) {
                    ToastUtils2.showShort("请输入正确的银行卡号");
                    return;
                } else if (!GenderUtils.isValidPhone(etPhone.getText().toString())) {
                    ToastUtils2.showShort("请输入正确的手机号");
                    return;
                } else {
                    requestVerifyCode();
                }
                break;
            }
            case R.id.iv_photo:
            case R.id.tv_take_photo: {
                // Opens the picker for a single image; the result comes back through
                // onActivityResult with REQUEST_PHOTO.
                PhotoPicker.selectPhoto(this, REQUEST_PHOTO, 1);
                break;
            }
            case R.id.btn_submit: {
                if (!DeviceUtils.isNetworkAvailable(MyApplication.instance)) {
                    ToastUtils2.showShort("网络连接不可用");
                    return;
                } else if (!GenderUtils.isValidIdCard(etIdNo.getText().toString())) {
                    ToastUtils2.showShort("请输入正确的身份证号");
                    return;
                } else if (!GenderUtils.isValidBankCard(etBankCard.getText().toString())) {
                    ToastUtils2.showShort("请输入正确的银行卡号");
                    return;
                } else if (!GenderUtils.isValidPhone(etPhone.getText().toString())) {
                    ToastUtils2.showShort("请输入正确的手机号");
                    return;
                } else {
                    retrieveAccount();
                }
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the previous photo and the button state unchanged.
        if (resultCode == Activity.RESULT_OK) {
            List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case REQUEST_PHOTO: {
                    // An empty result clears the photo, which disables submit on the check below.
                    // Otherwise the first image's compressed file is shown, centred inside the
                    // view with 6 dp rounded corners.
                    if (images != null && images.size() > 0) {
                        mLocalMedia = images.get(0);
                        Glide.with(this).load(mLocalMedia.getCompressPath()).transform(new CenterInside()).transform(new RoundedCorners(SizeUtils.dp2px(6))).into(ivPhoto);
                    } else {
                        mLocalMedia = null;
                    }
                    enableSubmitButton();
                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * 找回账户
     */
    private void retrieveAccount() {
        // mLocalMedia is non-null here: submit only enables with a photo, and clearing the photo
        // in onActivityResult immediately re-runs the enable check.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("verifyCode", etVerifyCode.getText().toString());
        // Fixed code type sent alongside the code the user typed.
        paramsMap.put("codeType", "GETBACKACCOUNT");
        paramsMap.put("phone", etPhone.getText().toString());
        paramsMap.put("photo", ImageUtils.encodeImage(mLocalMedia.getCompressPath()));
        paramsMap.put("sessionId", mSessionId);
        showDialog();
        RequestHelper.post("portal.account.confirmGetBackAccount", paramsMap, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {

            @Override
            public void onError(Call call, Exception e, int id) {
                showToast("找回账户失败");
                dismissDialog();
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response == null) {
                    showToast("找回账户失败");
                    return;
                }

                String respCode = response.getRespCode();
                // Any other code shows the server message if there is one, otherwise a generic
                // failure toast.
                if (TextUtils.equals(respCode, "000000")) {//找回账户成功
                    showRetrieveAccountSuccessDialog();
                } else if (!StringUtils2.isEmpty(response.getRespMsg())) {//服务端提示语
                    showToast(response.getRespMsg());
                } else {//提示语为空
                    showToast("找回账户失败");
                }
            }
        });
    }

    /**
     * 找回账户提交成功
     */
    private void showRetrieveAccountSuccessDialog() {
        if (mRetrieveAccountSuccessDialog == null) {
            // The dialog cannot be cancelled or dismissed by tapping outside, and it has no cancel
            // button, so confirming is the only way out.
            mRetrieveAccountSuccessDialog = new CommonDialog.CommonDialogBuilder(this)
                    .setCancelable2(false)
                    .setCanceledOnTouchOutside2(false)
                    .setShowCancelButton(false)
                    .setContentText("您已提交“找回账户”申请，管理人员将在24小时内进行审核。审核结果将通过短信方式通知您，请注意短信接收！")
                    .setConfirmText("我知道了")
                    .setConfirmListener(new CommonDialog.ButtonClickListener() {
                        @Override
                        public void onClick(CommonDialog dialog) {
                            // Confirming closes VerifyAccountActivity if it is still in the stack,
                            // then finishes this screen.
                            if (ActivityUtils.isActivityExistsInStack(VerifyAccountActivity.class)) {
                                ActivityUtils.finishActivity(VerifyAccountActivity.class);
                            }
                            finish();
                        }
                    })
                    .create();
        }

        // Prevents a second show if another success arrives while the dialog is already open.
        if (mRetrieveAccountSuccessDialog != null && !mRetrieveAccountSuccessDialog.isShowing()) {
            mRetrieveAccountSuccessDialog.show();
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.activity_retrieve_account;
    }

    @Override
    protected int initStatusBarColor() {
        // A white status bar, paired with the light-mode status bar icons set in onInitialization.
        return android.R.color.white;
    }

    @Override
    public boolean isShowStatusBar() {
        return false;
    }
}
