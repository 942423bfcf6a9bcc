/*
 * Runs the SMS verification step of the forgot-password flow. getCode posts the phone number to
 * portal.account.sendValidCodeByForgot. On success it starts a 60-second countdown on the send
 * button and refills idNos from the medical cards in the response. When idNos is non-empty the ID
 * number row is shown and both validators require a valid ID number, so idNos is the state that
 * getCode, the validators and the question dialog share. The text watchers keep the send button's
 * enabled state and the color of the "下一步" title up to date. feathToken sends phone, code and an
 * optional ID number to portal.account.confirmForgotPassValidCode and hands the returned token to
 * ForgetLoginPwdActivity.
 */
package com.torlerio.convenie.mine.activity;

import android.content.ContentValues;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.home.bean.IdentifyResult;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.validator.IdCardValidator;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.textview.IdentifyCode;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.lorvivan.ehui.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 手机号验证界面
 */

public class IdentifyCodeActivity extends BaseActivity {
    /**
     * Row holding the ID number input. getCode shows it when the send-code response lists any
     * bound ID numbers and hides it when none are listed.
     */
    @BindView(R.id.identify_code_id_layout)
    LinearLayout        mIdnoLayout;
    @BindView(R.id.identify_code_question)
    ImageView           mQuestion;
    @BindView(R.id.identify_code_id)
    EditText            mIdno;
    @BindView(R.id.identify_code_phone)
    EditText            mPhone;
    @BindView(R.id.reset_password_code)
    EditText            mCode;
    @BindView(R.id.identify_code_identify)
    IdentifyCode        mIdentify;


    /**
     * Built on the first tap of the question icon, then reused with its message rebuilt from the
     * current idNos on later taps.
     */
    CommonDialog            idnoHintDialog;
    /**
     * Kept so checkEnable can recolor the right-hand title text between its enabled and disabled
     * colors.
     */
    CommonTitleBarManager   commonTitleBarManager;
    /**
     * ID numbers from the last successful send-code response, cleared and refilled on each one.
     * While it is non-empty, validate and validateCode reject an empty or invalid ID number.
     */
    List<String>            idNos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_identify_code);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void doInitView() {
        // The right-hand "下一步" title acts as the submit action. Its color is only a hint, because
        // feathToken runs on every click and re-checks everything through validate(true).
        commonTitleBarManager = new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back)//设置导航栏左边图标
                .setBgColor(R.color.white)//设置导航栏背景色
                .setCustomView(TitleViewFactory.createTextView("短信验证", R.color.topbar_text_color_black))//设置导航栏中间布局
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        feathToken();
                    }
                })
                .setTitle("下一步")
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        // Starts in the disabled color. The phone extra set further down fires the phone watcher,
        // which recomputes it.
        commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);

        mIdentify.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                getCode();
            }
        });
        mQuestion.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Each bound ID number becomes its own HTML paragraph under a heading line; with
                // idNos empty the dialog shows only the heading.
                StringBuilder idNoBuilder = new StringBuilder();
                if (idNos != null) {
                    idNoBuilder.append("<p>您绑定过以下身份证号码:</p>");
                    for (String s : idNos) {
                        idNoBuilder.append("<p>" + s + "</p>");
                    }
                }
                if (idnoHintDialog != null) {
                    idnoHintDialog.setMessage(Html.fromHtml(idNoBuilder.toString()));
                    idnoHintDialog.show();
                } else {
                    idnoHintDialog = new CommonDialog.CommonDialogBuilder(IdentifyCodeActivity.this)
                            .setCancelable2(true)
                            .setCanceledOnTouchOutside2(true)
                            .setConfirmText("知道了")
                            .setMessage(Html.fromHtml(idNoBuilder.toString()))
                            .createAndShow();
                }
            }
        });

        mIdno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the ID number can change both results, because it is checked whenever
                // idNos is non-empty.
                checkEnable();
                // While the countdown runs ("59秒") the send button stays disabled until it ends.
                if (!mIdentify.getText().toString().endsWith("秒")) {
                    mIdentify.setEnabled(validateCode(false));
                }
            }
        });

        mPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnable();
                // Enables the send button only when validateCode passes, so an invalid phone, or a
                // missing ID number once idNos is non-empty, keeps it disabled.
                mIdentify.setEnabled(validateCode(false));
            }
        });

        // Listens to the send button's own label, so each countdown update re-runs checkEnable.
        mIdentify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkEnable();
            }
        });

        // Optional "phone" extra used to prefill the field. setText triggers the phone watcher, so
        // the button and title states are set right away.
        String phone = getIntent().getStringExtra("phone");
        if (!StringUtils2.isEmpty(phone)) {
            mPhone.setText(phone);
        }
    }

    /**
     * Only changes the title color, using validate(false) so that no toast appears while the user
     * is typing.
     */
    public void checkEnable() {
        if (validate(false)) {
            commonTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);
        } else {
            commonTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
        }
    }

    /**
     * Checks only what is needed to request an SMS code: the ID number when idNos is non-empty,
     * then a non-empty phone that passes isPhoneNumber. It stops at the first failure and shows a
     * toast only when showMessage is true. Example: with idNos empty and a valid phone it returns
     * true whatever the ID field holds.
     */
    public boolean validateCode(boolean showMessage) {
        if (idNos.size() > 0) {
            if (StringUtils2.isInputEmpty(mIdno)) {
                if (showMessage) {
                    showToast("请输入身份证");
                }
                return false;
            }

            // validateIdCard returns an error message, or an empty value when the number is
            // acceptable, and that message is what the toast shows.
            String validateMessage = IdCardValidator.validateIdCard(mIdno.getText().toString());
            if (!StringUtils2.isEmpty(validateMessage)) {
                if (showMessage) {
                    showToast(validateMessage);
                }
                return false;
            }
        }

        if (StringUtils2.isInputEmpty(mPhone)) {
            if (showMessage) {
                showToast("请输入手机号");
            }
            return false;
        }

        if (!IdCardValidator.isPhoneNumber(mPhone.getText().toString())) {
            if (showMessage) {
                showToast("请输入正确的手机号");
            }
            return false;
        }

        return true;
    }

    /**
     * Runs the same ID number and phone checks as validateCode, then requires a verification code
     * of at least 6 characters. Example: "12345" fails, while "123456" or a longer "1234567"
     * passes, since there is no upper limit.
     */
    public boolean validate(boolean showMessage) {
        if (idNos.size() > 0) {
            if (StringUtils2.isInputEmpty(mIdno)) {
                if (showMessage) {
                    showToast("请输入身份证");
                }
                return false;
            }

            String validateMessage = IdCardValidator.validateIdCard(mIdno.getText().toString());
            if (!StringUtils2.isEmpty(validateMessage)) {
                if (showMessage) {
                    showToast(validateMessage);
                }
                return false;
            }
        }

        if (StringUtils2.isInputEmpty(mPhone)) {
            if (showMessage) {
                showToast("请输入手机号");
            }
            return false;
        }

        if (!IdCardValidator.isPhoneNumber(mPhone.getText().toString())) {
            if (showMessage) {
                showToast("请输入正确的手机号");
            }
            return false;
        }

        if (StringUtils2.isInputEmpty(mCode)) {
            if (showMessage) {
                showToast("请输入验证码");
            }
            return false;
        }

        if (mCode.getText().toString().length() < 6) {
            if (showMessage) {
                showToast("请输入正确的验证码");
            }
            return false;
        }

        return true;
    }

    /**
     * Checks only the phone here, not the ID number, because idNos is filled by this very
     * response. An earlier response may already have made the ID number row visible.
     */
    public void getCode() {
        if (StringUtils2.isInputEmpty(mPhone)) {
            showToast("请输入手机号");
            return;
        }

        if (!IdCardValidator.isPhoneNumber(mPhone.getText().toString())) {
            showToast("请输入正确的手机号");
            return;
        }

        // The loading dialog is dismissed first in both callbacks, so it closes on success, on a
        // failed respCode and on a transport error.
        showDialog();
        Map<String, String> map = new HashMap<>();
        map.put("phone", mPhone.getText().toString());
        RequestHelper.post("portal.account.sendValidCodeByForgot", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "发送短信失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    // "000000" is the success respCode checked by every request in these screens;
                    // any other code goes to showError with the response.
                    if ("000000".equals(response.getRespCode())) {
                        showError(null, "短信发送成功");
                        if (mIdentify != null) {
                            // The callback can arrive after the views are unbound, when mIdentify
                            // is null.
                            mIdentify.startCountDown(60);
                        }
                        // The same response body also carries the list of medical cards, parsed
                        // into IdentifyResult.
                        IdentifyResult idNoBean = ResponseParser.parse(response, IdentifyResult.class);
                        // Cleared before refilling, so a response with no cards hides the ID row
                        // and drops the ID number requirement.
                        idNos.clear();
                        if (idNoBean != null && idNoBean.getLstMedicalCard() != null && idNoBean.getLstMedicalCard().size() > 0) {
                            for (MedicalCardDTO medicalCardDTO : idNoBean.getLstMedicalCard()) {
                                // Skips null cards and cards without an ID number, so idNos holds
                                // only non-null strings.
                                if (medicalCardDTO != null && medicalCardDTO.getIdNo() != null) {
                                    idNos.add(medicalCardDTO.getIdNo());
                                }

                            }
                        }

                        // The views may already be unbound.
                        if (mIdnoLayout == null) {
                            return;
                        }
                        if (idNos.size() > 0) {
                            mIdnoLayout.setVisibility(View.VISIBLE);
                        } else {
                            mIdnoLayout.setVisibility(View.GONE);
                        }

                    } else {
                        showError(response, "发送短信失败");
                    }
                } else {
                    showError(response, "发送短信失败");
                }
            }
        });
    }

    /**
     * Submits phone, verification code and, when typed, the ID number. Nothing is sent unless
     * validate(true) passes, and that call shows a toast for the first failing field.
     */
    public void feathToken() {
        if (!validate(true)) {
            return;
        }
        showDialog();
        Map<String, String> map = new ArrayMap<>();
        map.put("phone", mPhone.getText().toString());
        map.put("verifyCode", mCode.getText().toString());
        // The ID number is trimmed and added only when non-empty, even if idNos is empty.
        String idNo = mIdno.getText().toString().trim();
        if (!StringUtils.isEmpty((CharSequence) idNo)) {
            map.put("idNo", idNo);
        }
        RequestHelper.post("portal.account.confirmForgotPassValidCode", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissDialog();
                showError(null, "加载失败");
            }

            @Override
            public void onResponse(XBaseResponse response, int id) {
                dismissDialog();
                if (response != null) {
                    if ("000000".equals(response.getRespCode())) {
                        UPPToken uPPToken = ResponseParser.parse(response, UPPToken.class);
                        // A success respCode without a token is treated as a failure.
                        if (uPPToken != null && uPPToken.getToken() != null) {
                            ContentValues contentValues = new ContentValues();
                            contentValues.put("tn", uPPToken.getToken());
                            // The token is handed to the next screen under the key "tn".
                            ActivityNavigator.startActivity(IdentifyCodeActivity.this, ForgetLoginPwdActivity.class, contentValues);
                            // Runs doAfterBackDelay after the next screen starts, the delayed form
                            // of the doAfterBack call the back icon uses.
                            doAfterBackDelay();
                        } else {
                            showError(response, "加载失败");
                        }
                    } else {
                        showError(response, "加载失败");
                    }
                } else {
                    showError(response, "加载失败");
                }
            }
        });
    }


    @Override
    public void doDestory() {

    }

    @Override
    public void doRefresh() {

    }
}
