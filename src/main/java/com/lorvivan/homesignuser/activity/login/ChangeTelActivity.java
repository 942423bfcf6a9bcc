/*
 * Changes the account's bound phone number after SMS verification. The user types a new number and
 * a code, and two text watchers keep the send-code and submit buttons enabled only when the needed
 * fields are filled. Sending a code starts a countdown and requests an SMS to the typed number.
 * Submit validates the input and calls changePhone. Replies arrive as change_tel and telshort data
 * events, which either close the screen or show the error.
 */
package com.lorvivan.homesignuser.activity.login;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.lorvivan.homesignuser.widget.SmsCountDownTimer;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.RegexUtils;
import com.fenbetor.library.widget.edittext.ClearEditText;

/**
 * 更换绑定手机号
 */
public class ChangeTelActivity extends BaseActivity {
    private static final long validateTimeoutMillis = 60000;
    private static final long tickIntervalMillis = 1000;

    @BindView(R.id.edt_tel)
    ClearEditText mEdtTel;
    @BindView(R.id.edt_validate)
    ClearEditText mEdtValidate;
    @BindView(R.id.btn_validate)
    Button mBtnValidate;
    @BindView(R.id.btn_change_tel)
    Button mBtnResetPwd;

    private SmsCountDownTimer countDownTimer;

    /**
     * Flags that tell a FieldTextWatcher which field it watches; initViews attaches only the TEL
     * and CODE flags.
     */
    private static final int FLAG_TEL_WATCHER = 0x0100;
    private static final int FLAG_TEL_CODE_WATCHER = 0x0200;
    private static final int FLAG_TEL_CODE_BOTH_WATCHER = 0x0300;
    private static final int FLAG_CODE_WATCHER = 0x0400;

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_change_tel;
    }

    @Override
    public void initViews() {
        countDownTimer = new SmsCountDownTimer(validateTimeoutMillis, tickIntervalMillis, mBtnValidate);
        mEdtTel.addTextChangedListener(new FieldTextWatcher(FLAG_TEL_WATCHER));
        mEdtValidate.addTextChangedListener(new FieldTextWatcher(FLAG_CODE_WATCHER));
    }

    @OnClick({R.id.btn_validate, R.id.btn_change_tel})
    public void onClick(View v) {
        // Read and trimmed once, then used by both buttons.
        String tel = mEdtTel.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_validate:
                // The format is checked here on click, because the send button only tracks whether
                // the field is empty.
                if (RegexUtils.checkMobile(tel)) {
                    countDownTimer.start();
                    // The SMS goes to the new number typed here, unlike ChangeCardActivity, which
                    // uses the stored phone.
                    AppDataManager.getInstance().sendShortCode(tel, "4");
                } else {
                    showShortToast(R.string.hsu_tip_tel_error);
                }
                break;
            case R.id.btn_change_tel:
                String validate = mEdtValidate.getText().toString().trim();
                // checkInput shows its own toast when it fails, so no else branch is needed.
                if (checkInput(tel, validate)) {
                    showWaiting();
                    HomeSignFacade.getInstance().changePhone(tel, validate);
                }
                break;
        }

    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "change_tel":
                if (event.isSuccess()) {
                    showShortToast("修改手机成功");
                    // Closes the screen without setting a result.
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
            case "telshort":
                if (event.isSuccess()) {
                    showLongToast(event.getResult().toString());
                } else {
                    showShortToast(event.getErrMessage());
                    // Runs the finish callback, then cancels, so after a failed send the button
                    // leaves its countdown.
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                }
                break;
        }


    }

    /**
     * One instance per field; watchFlag selects which rules apply in afterTextChanged.
     */
    private class FieldTextWatcher implements TextWatcher {
        private int watchFlag;

        private FieldTextWatcher(int watchFlag) {
            this.watchFlag = watchFlag;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String string = editable.toString();

            // Updates the send button first, then submit, both from the same new text.
            updateValidateButton(watchFlag, string);

            updateResetButton(watchFlag, string);

        }

        /**
         * str is the edited field's new text, while phone and validateCode are read fresh from
         * both fields. For example, typing "1" in the tel field while the code field is empty
         * leaves submit disabled.
         */
        private void updateResetButton(int flag, String str) {
            String phone = mEdtTel.getText().toString().trim();
            String validateCode = mEdtValidate.getText().toString().trim();
            switch (flag) {
                case FLAG_TEL_WATCHER:
                    // In every case an empty edited field disables submit, whatever the other
                    // field holds.
                    if (TextUtils.isEmpty(str)) {
                        mBtnResetPwd.setEnabled(false);
                        return;
                    }
                    if (!(TextUtils.isEmpty(validateCode))) {
                        mBtnResetPwd.setEnabled(true);
                    } else {
                        mBtnResetPwd.setEnabled(false);
                    }
                    break;
                case FLAG_TEL_CODE_WATCHER:
                    if (TextUtils.isEmpty(str)) {
                        mBtnResetPwd.setEnabled(false);
                        return;
                    }
                    if (!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(validateCode))) {
                        mBtnResetPwd.setEnabled(true);
                    } else {
                        mBtnResetPwd.setEnabled(false);
                    }
                    break;
                case FLAG_TEL_CODE_BOTH_WATCHER:
                    if (TextUtils.isEmpty(str)) {
                        mBtnResetPwd.setEnabled(false);
                        return;
                    }
                    if (!(TextUtils.isEmpty(phone) || TextUtils.isEmpty(validateCode))) {
                        mBtnResetPwd.setEnabled(true);
                    } else {
                        mBtnResetPwd.setEnabled(false);
                    }
                    break;
                // For the code field, submit is enabled only when the phone field is also
                // non-empty.
                case FLAG_CODE_WATCHER:
                    if (TextUtils.isEmpty(str)) {
                        mBtnResetPwd.setEnabled(false);
                        return;
                    }
                    if (!(TextUtils.isEmpty(phone))) {
                        mBtnResetPwd.setEnabled(true);
                    } else {
                        mBtnResetPwd.setEnabled(false);
                    }
                    break;
            }
        }

        /**
         * Only the tel watcher affects the send button, enabling it for any non-empty text; the
         * format is checked at click time.
         */
        private void updateValidateButton(int flag, String str) {
            switch (flag) {
                case FLAG_TEL_WATCHER:
                    mBtnValidate.setEnabled(!TextUtils.isEmpty(str));
                    break;
            }
        }
    }

    /**
     * Checks in this order: empty number, number format, then code; the first failure shows its
     * toast and returns false.
     */
    private boolean checkInput(String tel, String validateCode) {
        if (TextUtils.isEmpty(tel)) {
            showShortToast(getString(R.string.hsu_tip_tel_empty));
            return false;
        }
        if (!RegexUtils.checkMobile(tel)) {
            showShortToast(getString(R.string.hsu_tip_tel_error));
            return false;
        }
        if (TextUtils.isEmpty(validateCode)) {
            showShortToast("请输入验证码");
            return false;
        }
        return true;
    }
}
