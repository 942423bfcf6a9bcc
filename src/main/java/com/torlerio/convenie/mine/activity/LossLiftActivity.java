/*
 * Screen for lifting a reported loss on the user's card, driven by the card status held in
 * UserSession. When the status is "02", it shows step 1, a form for an ID number and a card
 * number. Any other status shows step 2, a message whose button only goes back. The field loss
 * mirrors the step on screen and decides what onClick does: step 1 sends the restore request,
 * while steps 2 and 3 go back. A text watcher on both inputs enables the button only while
 * validate(false) passes. A success response sets the session status to "01" and moves the screen
 * to step 3.
 */
package com.torlerio.convenie.mine.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.card.CardNoUtils;
import com.torlerio.convenie.utils.card.IdCardValidator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.statusbar.SoftKeyboardResizer;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class LossLiftActivity extends BaseActivity implements TextWatcher, View.OnClickListener {

    @BindView(R.id.loss_main_ll)
    LinearLayout loss_main_ll;
    // 解除挂失开始
    @BindView(R.id.loss_set_content)
    LinearLayout lossSetContent;
    @BindView(R.id.loss_set_idno)
    ClearEditText mIdno;
    @BindView(R.id.loss_set_card)
    ClearEditText mSbCard;

    // 1 可以解除，2 不可解除，3 解除成功；
    private int loss;
    /**
     * Step texts read from string resources in doInitView; the prefix of each name matches the
     * intoStep branch that shows it (loss to step 1, other to step 2, success to step 3).
     */
    String steploss01, steploss02, steploss03,steploss04, stepother01, stepother02, stepsuccess01, stepsuccess02, stepsuccess03;
    @BindView(R.id.loss_iv)
    ImageView loss_iv;
    @BindView(R.id.loss_blue_tv)
    TextView loss_blue_tv;
    @BindView(R.id.loss_gray_tv)
    TextView loss_gray_tv;
    @BindView(R.id.loss_gray_light_tv)
    TextView loss_gray_light_tv;
    @BindView(R.id.loss_tip_tv)
    TextView loss_tip_tv;
    @BindView(R.id.loss_bt)
    Button loss_bt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so any view lookup made during the base
        // class setup finds this layout.
        setContentView(R.layout.loss_set_activity);
        super.onCreate(savedInstanceState);
        SoftKeyboardResizer.assist(this);
    }

    @Override
    public void doInitView() {
        new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)
                .setBgColor(R.color.white)
                .setCustomView(TitleViewFactory.createTextView("解除挂失", R.color.topbar_text_color_black))
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View view) {
                        doAfterBack();
                    }
                }).build();

        steploss01 = getResources().getString(R.string.lsa210);
        steploss02 = getResources().getString(R.string.lsa211);
        steploss03 = getResources().getString(R.string.lsa212);
        steploss04 = getResources().getString(R.string.lsa213);
        stepother01 = getResources().getString(R.string.lsa214);
        stepother02 = getResources().getString(R.string.lsa215);
        stepsuccess01 = getResources().getString(R.string.lsa216);
        stepsuccess02 = getResources().getString(R.string.lsa217);
        stepsuccess03 = getResources().getString(R.string.lsa218);

        // The main block stays hidden only until intoStep, called just below, makes it visible
        // again on its first line.
        loss_main_ll.setVisibility(View.INVISIBLE);//首先设置为不可见
        loss_bt.setOnClickListener(this);
        // Comparing against the literal means a null status falls to step 2 without an exception;
        // any status except "02" is treated as not lifted.
        if ("02".equals(UserSession.getInstance().getCardStatus())){
            loss =1;
            intoStep(1);
        }else {
            loss =2;
            intoStep(2);
        }

        // The watchers are added after intoStep(1) has disabled the button, so from here on every
        // edit in either field re-runs the check in afterTextChanged.
        mIdno.addTextChangedListener(this);
        mSbCard.addTextChangedListener(this);
    }

    /**
     * 解除挂失信息的渲染设置
     * @param step
     */
    public void intoStep(int step) {
        loss_main_ll.setVisibility(View.VISIBLE);
        if (step ==1) {//（1）挂失需要解除
            lossSetContent.setVisibility(View.VISIBLE);
            loss_blue_tv.setText(steploss01);
            loss_gray_tv.setText(steploss02);
            // 0 is View.VISIBLE; in the step 3 branch, 8 is View.GONE.
            loss_gray_light_tv.setVisibility(0);
            loss_gray_light_tv.setText(CardNoUtils.maskCardNo(UserSession.getInstance().getMaskedCardNo()));
            loss_tip_tv.setVisibility(0);
            loss_tip_tv.setText(steploss03);
            loss_bt.setText(steploss04);
            // Stays disabled until both inputs pass validation; afterTextChanged is the only place
            // that enables it in this step.
            loss_bt.setEnabled(false);
        }else if (step==2) {//（2）非挂失状态
            lossSetContent.setVisibility(View.GONE);
            loss_blue_tv.setText(stepother01);
            // loss_gray_tv is hidden only here. Step 3 can only follow step 1, where it stays
            // visible, so step 3 never needs to restore it.
            loss_gray_tv.setVisibility(View.GONE);
            loss_gray_light_tv.setVisibility(View.GONE);
            loss_tip_tv.setVisibility(View.GONE);
            loss_tip_tv.setVisibility(View.GONE);
            loss_bt.setText(stepother02);
            loss_bt.setEnabled(true);
        }else if (step == 3) {//（3）解除成功
            lossSetContent.setVisibility(View.GONE);
            loss_blue_tv.setText(stepsuccess01);
            loss_gray_tv.setText(stepsuccess02);
            loss_gray_light_tv.setVisibility(8);
            loss_tip_tv.setVisibility(8);
            loss_bt.setText(stepsuccess03);
            loss_bt.setEnabled(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Step 3 is reached only through a successful request started from step 1, so loss moves 1
        // to 3 and never back.
        if (loss == 1){
            changeAccountState();
        }else if (loss ==2){
            doAfterBack();
        }else if( loss ==3) {
            doAfterBack();
        }
    }

    @Override
    public void doRefresh() {

    }

    /**
     * 解除挂失
     */
    public void changeAccountState(){
        showDialog();
        // The request carries the session's medical card id plus the raw text typed in the two
        // fields, without any trimming.
        Map param = new HashMap<>();
        param.put("medicalCardId", UserSession.getInstance().getMedicalCardId());
        param.put("cardNo",mSbCard.getText().toString());
        param.put("idNo",mIdno.getText().toString());
        RequestHelper.post("portal.app.restoreCard",
                param, false, new ResponseCallback<XBaseResponse>(RequestContext.getTag()) {
                    @Override
                    public void onError(Call call, Exception e,int id) {
                        e.printStackTrace();
                        dismissDialog();
                        showError(null, "解除挂失失败");
                    }

                    @Override
                    public void onResponse(XBaseResponse response,int id) {
                        dismissDialog();
                        // "000000" is the only code treated as success. Any other code, or a null
                        // response, leaves loss at 1 so the user can correct the inputs and submit
                        // again.
                        if (response != null && "000000".equals(response.getRespCode())) {
                            // Setting "01" makes LossSetActivity open at its first step the next
                            // time it is shown, because that screen treats "01" as a card that can
                            // be reported lost.
                            UserSession.getInstance().setCardStatus("01");
                            loss =3;
                            intoStep(loss);
                        } else {
                            showError(response, "解除挂失失败");
                        }
                    }
                });
    }



    @Override
    public void doDestory() {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Called with false so the button state follows each keystroke without showing a toast.
        if (validate(false)){
            loss_bt.setEnabled(true);
        }else {
            loss_bt.setEnabled(false);
        }
    }

    /**
     * Checks run in order and stop at the first failure: the ID field is empty, then the ID fails
     * IdCardValidator, then the card field is empty. The card number's format is not checked. When
     * showToast is true, the failing check's message is shown.
     */
    public boolean validate(boolean showToast) {
        if (StringUtils2.isEmpty(mIdno)) {//身份证
            if (showToast) {
                showToast("身份证不能为空");
            }
            return false;
        }
        // IdCardValidator returns an error message, and a blank result means the ID passed; for
        // example, a malformed ID yields a non-blank message and the method returns false.
        String IDValidateRes = IdCardValidator.validate(mIdno.getText().toString());
        if (!StringUtils2.isBlank(IDValidateRes)) {
            if (showToast) {
                showToast(IDValidateRes);
            }
            return false;
        }
        if (StringUtils2.isEmpty(mSbCard)) {//社保卡
            if (showToast) {
                showToast("社保卡不能为空");
            }
            return false;
        }
        return true;
    }
}
