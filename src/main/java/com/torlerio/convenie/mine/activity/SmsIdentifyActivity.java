/*
 * Shows an SMS verification screen: doInitView reads optional "title" and "phone" extras from the
 * launching intent and builds a title bar whose back icon calls doAfterBack. It then fills the
 * phone field and prepares a 60-second countdown timer with one-second ticks. It also attaches
 * click handlers to the send-code and submit buttons. The timer is the only state that outlives
 * setup, so onDestroy cancels it, while doDestory drops the view references.
 */
package com.torlerio.convenie.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.listview.MultiClickListener;

/**
 * 短信验证界面
 */
public class SmsIdentifyActivity extends BaseActivity {



    /**
     * Message codes for the four verification steps: send timing, send timeout, identify success
     * and identify failure.
     */
    private static final int HANDLER_MESSAGE_SEND_CODE_TIOM_PP = 100;
    private static final int HANDLER_MESSAGE_SEND_CODE_TIOMOUT = 101;
    private static final int HANDLER_MESSAGE_IDENTIFY_CODE_SUCCESS = 102;
    private static final int HANDLER_MESSAGE_IDENTIFY_CODE_FAILURE = 103;

    /**
     * 手机号
     */
    private EditText mPhoneText;
    /**
     * 验证码
     */
    private EditText mCodeText;
    /**
     * 获取验证码
     */
    private Button mSendCodeBtn;
    /**
     * 提交
     */
    private Button mSubmit;

    private CountDownTimer mCountDownTimer;

    /**
     * 验证码 文本
     */
    private String verificaText;

    /**
     * 验证码等待时间文本
     */
    private String countDownText;
    /**
     * 手机号
     */
    private String mPhone;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate runs, so the views already exist for
        // whatever the base onCreate does.
        setContentView(R.layout.activity_sms_identify);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only after doInitView has run, so it may be null here. Cancelling it
        // stops any pending tick or finish callbacks once the screen is gone.
        if (null != mCountDownTimer) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    @Override
    public void doInitView() {
        Intent intent = getIntent();
        // A missing intent yields an empty title, and the next line treats empty and null alike.
        // For example, a "title" extra of "Bind phone" is kept, while an absent extra falls back
        // to the sms_identify string.
        String title = intent != null ? intent.getStringExtra("title") : "";

        title = TextUtils.isEmpty(title) ? getResources().getString(R.string.sms_identify) : title;

        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView(title, R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                })
                .build();

        mPhoneText = (EditText) findViewById(R.id.sms_identify_phone);
        mCodeText = (EditText) findViewById(R.id.sms_identify_code);
        mSendCodeBtn = (Button) findViewById(R.id.sms_identify_send_code);
        mSubmit = (Button) findViewById(R.id.sms_identify_submit);

        //初始化手机号
        mPhone = getIntent().getStringExtra("phone");
        // Only a non-empty phone extra overwrites the field, so the layout's own text and hint
        // stay in place otherwise.
        if (!TextUtils.isEmpty(mPhone)) {
            mPhoneText.setText(mPhone);
        }

        verificaText = getResources().getString(R.string.get_verification_code);
        countDownText = getResources().getString(R.string.count_down_verification_code);
        // 1000 * 60 = 60000 ms in total with a 1000 ms interval, which gives roughly one callback
        // per second for a minute. It is created here but not started.
        mCountDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
            }
        };

        mSendCodeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    @Override
    public void doDestory() {
        // Only the view references are cleared here; the timer is released in onDestroy.
        mPhoneText = null;
        mCodeText = null;
        mSendCodeBtn = null;
        mSubmit = null;
    }

    @Override
    public void doRefresh() {

    }
}
