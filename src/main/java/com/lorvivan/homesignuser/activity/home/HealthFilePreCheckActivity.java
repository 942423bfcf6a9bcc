/*
 * Checks an ID number, a mobile number and an SMS code before opening the health record screen.
 * The get-code button starts a 60-second countdown and asks HomeSignFacade to send a code. The
 * confirm button validates the inputs, shows a waiting dialog and asks the facade to verify the
 * code. Both replies arrive later through onDataEvent, matched by event code: a verified code
 * opens HealthRecordActivity with the ID number and closes this screen, and a failed send ends the
 * countdown at once. Two InputWatcher instances keep the two buttons' enabled state in step with
 * the typed text.
 */
package com.lorvivan.homesignuser.activity.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.activity.home.healthfile.HealthRecordActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.widget.SmsCountDownTimer;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.util.RegexUtils;
import com.fenbetor.library.widget.edittext.ClearEditText;

/**
 * 查看健康档案预校验界面
 */
public class HealthFilePreCheckActivity extends BaseActivity {

    @BindView(R.id.et_id_no)
    ClearEditText mEtIdNo;
    @BindView(R.id.edt_tel)
    ClearEditText mEtTel;
    @BindView(R.id.btn_validate)
    Button mBtnValidate;
    @BindView(R.id.edt_validate)
    ClearEditText mEtValidate;
    @BindView(R.id.btn_sure)
    Button mBtnSure;

    private SmsCountDownTimer mValidateTimer;//验证码定时器
    /**
     * With the 1-second interval below, the countdown ticks 60 times before it finishes.
     */
    private static final long COUNTDOWN_TOTAL_MILLIS = 60 * 1000;// 总计时长
    private static final long COUNTDOWN_INTERVAL_MILLIS = 1 * 1000;// 计时单位

    /**
     * Tags that tell the two InputWatcher instances apart; only TYPE_TEL also drives the get-code
     * button.
     */
    private static final int TYPE_TEL = 0x100;
    private static final int TYPE_VALIDATE = 0x400;

    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_health_file_pre_check;
    }

    @Override
    public void initViews() {
        // Built in initViews after view binding, because it is handed mBtnValidate, which must
        // already be set.
        mValidateTimer = new SmsCountDownTimer(COUNTDOWN_TOTAL_MILLIS, COUNTDOWN_INTERVAL_MILLIS, mBtnValidate);
        mEtTel.addTextChangedListener(new InputWatcher(TYPE_TEL));
        mEtValidate.addTextChangedListener(new InputWatcher(TYPE_VALIDATE));
    }

    @Override
    public void initData() {
        // The result defaults to canceled, and nothing in this class sets another one, so a caller
        // waiting for a result sees RESULT_CANCELED even after a verified code.
        setResult(RESULT_CANCELED);
    }

    @OnClick({R.id.btn_validate, R.id.btn_sure, R.id.ctv_titlebar_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ctv_titlebar_left:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.btn_validate:
            case R.id.btn_sure:
                // Both buttons share the ID check below, so an empty ID number blocks sending a
                // code as well as confirming it.
                String tel = mEtTel.getText().toString().trim();
                String idNo = mEtIdNo.getText().toString().trim();
                if (TextUtils.isEmpty(idNo)) {
                    showShortToast("请输入身份证");
                    return;
                }
                if (view.getId() == R.id.btn_validate) {
                    if (RegexUtils.checkMobile(tel)) {
                        // The countdown starts before the request is sent; if sending fails,
                        // onDataEvent ends it again.
                        mValidateTimer.start();
                        HomeSignFacade.getInstance().sendShortCodeHealthRecord(idNo, tel);//发送验证码
                    } else {
                        showShortToast(R.string.hsu_tip_tel_error);
                    }
                } else {
                    String validate = mEtValidate.getText().toString().trim();
                    // validateInput shows its own toast for the first problem it finds, so nothing
                    // more is shown here when it returns false.
                    boolean flag = validateInput(tel, validate);
                    if (flag) {
                        showWaiting();
                        HomeSignFacade.getInstance().verifyShortCodeHealthRecord(idNo, tel, validate);//校验验证码
                    }
                }
                break;
        }
    }

    /**
     * 校验输入
     */
    private boolean validateInput(String tel, String validate) {
        // Checks run in order and stop at the first failure: an empty phone, then a phone that
        // RegexUtils.checkMobile rejects, then an empty code. The ID number is checked by the
        // caller before this runs.
        if (TextUtils.isEmpty(tel)) {
            showShortToast(getString(R.string.hsu_tip_tel_empty));
            return false;
        }
        if (!RegexUtils.checkMobile(tel)) {
            showShortToast(getString(R.string.hsu_tip_tel_error));
            return false;
        }
        if (TextUtils.isEmpty(validate)) {
            showShortToast("请输入验证码");
            return false;
        }
        return true;
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            // On success the record screen is opened with the ID number read again from the field,
            // and this screen closes; the loading dialog is dismissed on both paths.
            case "verify_short_code_health_record":
                if (event.isSuccess()) {
                    Intent intent = new Intent(this, HealthRecordActivity.class);
                    intent.putExtra("intent_idcard_no", mEtIdNo.getText().toString());
                    startActivity(intent);
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                dismissLoadingDialog();
                break;
            case "send_short_code_health_record":
                if (event.isSuccess()) {
                    // On success the server's result object is shown as text in a long toast.
                    showLongToast(event.getResult().toString());
                } else {
                    showShortToast(event.getErrMessage());
                    // onFinish runs the timer's finish handling at once and cancel stops any
                    // further ticks, so the countdown ends now instead of running out.
                    mValidateTimer.onFinish();
                    mValidateTimer.cancel();
                }
                break;
        }
    }

    /**
     * Enables the confirm button only while the edited field and the trimmed code field are both
     * non-empty. For example, typing a phone number while the code field is empty keeps it
     * disabled; typing a code afterwards enables it even if the phone field was cleared, since
     * only the edited field and the code field are read.
     */
    private class InputWatcher implements TextWatcher {
        private int watchType;

        private InputWatcher(int watchType) {
            this.watchType = watchType;
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();
            updateValidateButton(watchType, content);
            String validate = mEtValidate.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                mBtnSure.setEnabled(false);
            } else {
                if (!TextUtils.isEmpty(validate)) {
                    mBtnSure.setEnabled(true);
                } else {
                    mBtnSure.setEnabled(false);
                }
            }
        }

        /**
         * 更新获取验证码按钮
         */
        private void updateValidateButton(int type, String content) {
            if (TYPE_TEL == type) {
                // The get-code button only tracks whether the phone field is empty; the number's
                // format is checked when the button is pressed.
                mBtnValidate.setEnabled(!TextUtils.isEmpty(content));
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
