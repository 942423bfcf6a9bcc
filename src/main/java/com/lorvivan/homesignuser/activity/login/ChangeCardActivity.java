/*
 * Changes the bound social security card. Candidate card numbers arrive as a comma-separated
 * intent extra. If there are candidates, the user picks one in an options picker; if not, a text
 * field is shown for typing the number. A verification code is sent to the logged-in user's phone,
 * and the change request goes through HomeSignFacade. Replies come back as change_card and
 * telshort data events, and on success the new card is returned to the caller and the screen
 * closes.
 */
package com.lorvivan.homesignuser.activity.login;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvivan.homesignuser.R;
import com.lorvivan.homesignuser.activity.base.BaseActivity;
import com.lorvivan.homesignuser.cache.HomeSignFacade;
import com.lorvivan.homesignuser.repository.AppDataManager;
import com.lorvivan.homesignuser.widget.SmsCountDownTimer;
import com.fenbetor.library.entity.DataEvent;
import com.fenbetor.library.widget.edittext.ClearEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 更换绑定社保卡
 */
public class ChangeCardActivity extends BaseActivity {
    /**
     * A 60-second code countdown that ticks once per second.
     */
    private static final long validateTimeoutMillis = 60000;
    private static final long tickIntervalMillis = 1000;

    @BindView(R.id.tv_card)
    TextView cardTv;
    @BindView(R.id.edt_validate)
    ClearEditText mEdtValidate;
    @BindView(R.id.et_card)
    EditText mEdtCard;
    @BindView(R.id.iv_arrow)
    ImageView arrowIv;
    @BindView(R.id.btn_validate)
    Button mBtnValidate;
    @BindView(R.id.btn_change_tel)
    Button mBtnResetPwd;
    @BindView(R.id.rlyt_card)
    RelativeLayout cardRlyt;

    private SmsCountDownTimer countDownTimer;

    /**
     * Null or empty means free-text mode; initData, onClick and onDataEvent all choose between the
     * picker and the text field with this test.
     */
    private String cardExtra;
    private String[] cardArray;
    private List<String> cardOptions = new ArrayList<>();
    private OptionsPickerView cardPicker;


    @Override
    public int getLayoutId() {
        return R.layout.hsu_activity_change_card;
    }

    @Override
    public void initData() {
        cardExtra = getIntent().getStringExtra("intent_change_card");
        if(!TextUtils.isEmpty(cardExtra)){
            // For example "A,B" gives the options [A, B], while a doubled comma yields an empty
            // option.
            cardArray = cardExtra.split(",");
            for(int i=0;i<cardArray.length;i++){
                cardOptions.add(cardArray[i]);
            }
        }else{
            // In text-entry mode the picker row is made non-clickable, so the picker cannot open
            // with no options.
            mEdtCard.setVisibility(View.VISIBLE);
            cardTv.setVisibility(View.GONE);
            arrowIv.setVisibility(View.INVISIBLE);
            cardRlyt.setClickable(false);
        }
    }

    @Override
    public void initViews() {
        countDownTimer = new SmsCountDownTimer(validateTimeoutMillis, tickIntervalMillis, mBtnValidate);
        // Only the code field controls whether the submit button is enabled; the card choice is
        // checked on click instead.
        mEdtValidate.addTextChangedListener(new ResetButtonWatcher());
    }

    @OnClick({R.id.btn_validate, R.id.btn_change_tel, R.id.rlyt_card})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_validate:
                // The countdown starts before the request; a failed telshort reply stops it.
                countDownTimer.start();
                // The code goes to the logged-in user's stored phone, not to anything typed here;
                // "4" is passed as it stands.
                AppDataManager.getInstance().sendShortCode(HomeSignFacade.getInstance().getLoginUser().getPatientTel(), "4");
                break;
            case R.id.btn_change_tel:
                String validate = mEdtValidate.getText().toString().trim();
                if(!TextUtils.isEmpty(cardExtra)){
                    // Requires a code and a picked card; a label that still contains 选择 counts as
                    // no card picked.
                    if (!(TextUtils.isEmpty(validate) || cardTv.getText().toString().contains("选择"))) {
                        showWaiting();
                        HomeSignFacade.getInstance().changeCard(cardTv.getText().toString().trim(), validate);
                    } else {
                        showShortToast("请选择社保卡并输入验证码");
                    }
                }else{
                    if (!(TextUtils.isEmpty(validate) || TextUtils.isEmpty(mEdtCard.getText()))) {
                        showWaiting();
                        HomeSignFacade.getInstance().changeCard(mEdtCard.getText().toString().trim(), validate);
                    } else {
                        showShortToast("请输入社保卡并输入验证码");
                    }
                }
                break;
            case R.id.rlyt_card:
                showCardPicker();
                break;
        }
    }

    @Override
    public void onDataEvent(DataEvent event) {
        switch (event.getEventCode()) {
            case "change_card":
                if (event.isSuccess()) {
                    showShortToast("修改社保卡成功");
                    Intent intent = new Intent();
                    if(!TextUtils.isEmpty(cardExtra)){
                        intent.putExtra("intent_change_card", cardTv.getText().toString().trim());
                    }else{
                        intent.putExtra("intent_change_card", mEdtCard.getText().toString().trim());
                    }
                    // Returns result code 290, with the chosen card under the same key used for
                    // the input extra.
                    setResult(290, intent);
                    finish();
                } else {
                    showShortToast(event.getErrMessage());
                }
                // Dismissed after both outcomes.
                dismissLoadingDialog();
                break;
            case "telshort":
                if (event.isSuccess()) {
                    // On success the message carried in the event result is shown as a long toast.
                    showLongToast(event.getResult().toString());
                } else {
                    showShortToast(event.getErrMessage());
                    // Runs the finish callback by hand, then cancels the timer so the button stops
                    // counting down.
                    countDownTimer.onFinish();
                    countDownTimer.cancel();
                }
                break;
        }


    }

    private void showCardPicker() {
        if (cardOptions == null)
            return;
        // Dismisses any earlier picker so only one exists at a time.
        if (cardPicker != null) {
            cardPicker.dismiss();
            cardPicker = null;
        }

        cardPicker = new OptionsPickerBuilder(ChangeCardActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is an index into cardOptions, the single column passed to setPicker.
                String ageGroupStr = cardOptions.get(options1).toString();
                cardTv.setText("" + ageGroupStr);
            }
        }).isDialog(false).build();
        cardPicker.setPicker(cardOptions);
        cardPicker.show();
    }

    private class ResetButtonWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Enables submit whenever the code field is non-empty, in either card mode.
            mBtnResetPwd.setEnabled(editable.length() > 0);
        }
    }

}
