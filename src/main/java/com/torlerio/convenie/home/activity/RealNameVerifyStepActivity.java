/*
 * Runs one step of real-name verification. It shows the name, ID number and social security number
 * passed in through the intent, then collects a bank card number, a phone number and an SMS code.
 * A code is requested from one of two endpoints, chosen by whether the session has a family.
 * Tapping the title-bar "完成" text confirms the code and writes the returned card and family data
 * into the session's login info. Editing the bank card number looks up the card type from its
 * first six digits and animates a row open or closed. The countdown on the code button starts when
 * a code is sent and is cancelled on confirmation and on destroy.
 */
package com.torlerio.convenie.home.activity;

import android.animation.ValueAnimator;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.torlerio.convenie.MainActivity;
import com.torlerio.convenie.R;
import com.torlerio.convenie.base.BaseActivity;
import com.torlerio.convenie.base.activity.ShareWebViewActivity;
import com.torlerio.convenie.home.bean.IdCertificationVO;
import com.torlerio.convenie.home.bean.LoginVO;
import com.torlerio.convenie.home.bean.RealNameVerifyInfo;
import com.torlerio.convenie.mine.bean.BankType;
import com.torlerio.convenie.mine.session.LoginManager;
import com.torlerio.convenie.mine.session.UserSession;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.StringUtils2;
import com.torlerio.convenie.utils.ActivityNavigator;
import com.torlerio.convenie.utils.DensityUtils;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.ToastUtils2;
import com.torlerio.convenie.utils.commonTitle.CommonTitleBarManager;
import com.torlerio.convenie.utils.commonTitle.TitleViewFactory;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.torlerio.convenie.utils.image.ImageLoaderHelper;
import com.torlerio.convenie.weight.dialog.CommonDialog;
import com.torlerio.convenie.weight.edittext.ClearEditText;
import com.torlerio.convenie.weight.listview.MultiClickListener;
import com.torlerio.convenie.weight.statusbar.SoftKeyboardResizer;
import com.torlerio.convenie.weight.textview.ClickableTextSpan;
import com.torlerio.convenie.weight.textview.IdentifyCode;
import com.kaozhibao.mylibrary.http.ApiConfig;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class RealNameVerifyStepActivity extends BaseActivity
        implements View.OnClickListener, ClickableTextSpan.OnTextClickListener {
   //姓名
    @BindView(R.id.tv_user_name)
    TextView mUserName;
    //身份证号
    @BindView(R.id.tv_id)
    TextView mID;
    //社保卡号
    @BindView(R.id.tv_ssd)
    TextView mSSD;
    //银行卡号
    @BindView(R.id.et_bank)
    ClearEditText mBank;
    //手机号码
    @BindView(R.id.et_phone_num)
    ClearEditText mPhone;
   //协议文案
    @BindView(R.id.tv_protocol)
    TextView mProtocol;
    //银行卡类型
    @BindView(R.id.tv_bank_name)
    TextView mBankName;
    // 验证码
    @BindView(R.id.et_verify_code)
    ClearEditText mVerifyCode;
    // 获取验证码
    @BindView(R.id.identify_btn)
    IdentifyCode mIdentify;
   //银行卡icon
    @BindView(R.id.tv_bank_logo)
    ImageView mLogo;
    //银行卡分割线
    @BindView(R.id.realname_verify_bank_line)
    View mCardAddLine;
    //银行卡区域
    @BindView(R.id.realname_verify_bank_layout)
    LinearLayout mCardAddLayout;

    /**
     * Extra key under which getIntent stores the whole RealNameVerifyInfo and doInitView reads it
     * back. Both sides must use this constant.
     */
    private static final String PARAMS_INFOS = "PARAMS_NAME";
    //实名认证信息
    private RealNameVerifyInfo mRealNameVerifyInfo;
    //头部管理器
    private CommonTitleBarManager mTitleBarManager;
    /**
     * Builds the launch intent for this screen. doInitView reads the extra back with
     * getSerializableExtra and casts it, so the argument must arrive as that serializable object.
     */
    public static Intent getIntent(Context ctx, RealNameVerifyInfo arg) {
        Intent view = new Intent(ctx, RealNameVerifyStepActivity.class);
        view.putExtra(PARAMS_INFOS, arg);
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before super.onCreate, so it is already in place for anything the
        // base class does while the activity is created.
        setContentView(R.layout.activity_real_name_verify_step);
        super.onCreate(savedInstanceState);
        SoftKeyboardResizer.assist(this);
    }

    @Override
    public void doInitView() {
        // The left icon goes back and the right click listener submits through doFinish. The "完成"
        // text starts gray, and changeFinishStatus later recolors it to show whether all three
        // inputs are filled.
        mTitleBarManager = new CommonTitleBarManager.Builder(getRootView())
                .setLeftIcon(R.drawable.arrow_gray_back).setBgColor(R.color.white)
                .setTitle("完成", R.color.color_9d9d9d)
                .setCustomView(TitleViewFactory.createTextView("实名认证", R.color.topbar_text_color_black))
                .setRightClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        RealNameVerifyStepActivity.this.doFinish();
                    }
                })
                .setLeftClickListener(new MultiClickListener() {
                    @Override
                    public void onMultiClick(View v) {
                        doAfterBack();
                    }
                }).build();
        Intent arg = getIntent();
        // Returning here skips every listener set below and leaves mRealNameVerifyInfo null, so
        // onClick then ignores all clicks.
        if (arg == null) {
            return;
        }
        //填充需要的参数
        mRealNameVerifyInfo = (RealNameVerifyInfo) arg.getSerializableExtra(PARAMS_INFOS);
        mUserName.setText(mRealNameVerifyInfo.getName());
        // Only the formatted text is shown. The raw ID and social security values stay in
        // mRealNameVerifyInfo and are what reqVerifyCodeByPrimary sends.
        mID.setText(StringUtils2.formatIdNo(mRealNameVerifyInfo.getIDNo()));
        mSSD.setText(StringUtils2.formatSsdNo(mRealNameVerifyInfo.getSSDNo()));
        //处理协议
        int index = mProtocol.getText().length();
        //设置可点击部分
        SpannableStringBuilder ssb = new SpannableStringBuilder(mProtocol.getText());
        // Makes the last eight characters of the protocol text clickable, and taps reach
        // onTextClick. For a 20-character text the span covers 12 to 20. The text needs at least
        // eight characters, or the start index goes negative.
        ssb.setSpan(new ClickableTextSpan(this, getResources().getColor(R.color.color_2D75FF)),
                index - 8, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mProtocol.setText(ssb);
        //通知tv对点击事件进行处理
        mProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //消除点击组件高亮
        mProtocol.setHighlightColor(Color.TRANSPARENT);
        //设置验证码按钮点击事件
        mIdentify.setOnClickListener(new MultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // Same branch as onClick. A session without a family uses the primary-account
                // endpoint, and one with a family uses the family endpoint.
                if (!UserSession.getInstance().hasFamily()) {
                    reqVerifyCodeByPrimary();
                } else {
                    reqVerifyCodeByFamily();
                }
            }
        });
        //设置银行卡号输入框文本监听
        mBank.setTextChangedListener(new ClearEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit recolors the title. validateData(false) only checks that the phone is
                // not empty, so the code button's enabled state depends on the phone field alone.
                changeFinishStatus();
                //根据结果设置验证码按钮是否启用
                mIdentify.setEnabled(validateData(false));
                // A type lookup runs only when at least six characters exist and the edit began
                // inside the first six, because only that prefix is sent. Typing a seventh digit
                // (start 6) sends nothing. Pasting a full number (start 0) sends a request.
                if (s != null && s.length()>=6 && start < 6) {
                    checkBankType(s.toString());
                    setCardTypeShow(true);
                }
                // Below six characters the label and logo go back to their defaults and the
                // card-type row collapses.
                if (s == null || s.length()<6) {
                    mBankName.setText("输入卡号后自动获取");
                    mLogo.setImageResource(R.drawable.default_bank_card);
                    setCardTypeShow(false);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //设置手机号输入框文本监听
        mPhone.setTextChangedListener(new ClearEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Phone edits update the title color and the code button, but never trigger a bank
                // lookup.
                changeFinishStatus();
                //根据结果设置验证码按钮是否启用
                mIdentify.setEnabled(validateData(false));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        //设置验证码输入框文本监听
        mVerifyCode.setTextChangedListener(new ClearEditText.TextChangedListener() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The code field only affects the title color. Whether a code can be requested
                // does not depend on it.
                changeFinishStatus();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    //完成按钮点击事件
    private void doFinish() {
        //判断银行卡输入框是否为空
        if (StringUtils2.isEmpty(mBank.getText().toString())) {
            // The fields are checked in order: bank, phone, then code. The first empty one gets
            // focus and the keyboard before returning, so at most one toast shows.
            requestFocus(mBank);
            ToastUtils2.show(this, "请输入银行卡号");
            return;
        }
        //判断手机号输入框是否为空
        if (StringUtils2.isEmpty(mPhone.getText().toString())) {
            requestFocus(mPhone);
            ToastUtils2.show(this, "请输入手机号");
            return;
        }
        //判断验证码输入框是否为空
        if (StringUtils2.isEmpty(mVerifyCode.getText().toString())) {
            requestFocus(mVerifyCode);
            ToastUtils2.show(this, "请输入验证码");
            return;
        }
        // The dialog is dismissed in both callbacks, so every path that reaches the network closes
        // it.
        showDialog();
        Map<String, String> params = new HashMap<>();
        params.put("phone", mPhone.getText().toString());
        params.put("verifyCode", mVerifyCode.getText().toString());
        // Only the phone and code go to the confirm call, with the fixed codeType value. The bank
        // number was already sent when the code was requested.
        params.put("codeType", "HIGHCERT");
        //调用接口
        RequestHelper.post("portal.sms.confirmdVerifyCode", params,
                new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        showToast("请稍候重试");
                    }
                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        dismissDialog();
                        if (response == null) {
                            showToast("请稍候重试");
                            return;
                        }
                        // "000000" is the success code checked by every request in this class. Any
                        // other code shows the server message through showError, with the given
                        // text as fallback.
                        if ("000000".equals(response.getRespCode())) {
                            handleResultByType(response);
                        } else {
                            showError(response, "请稍候重试");
                        }
                    }
                });
    }
    //处理结果,更新登录信息,弹出提示框
    private void handleResultByType(XBaseResponse arg) {
        // Each guard returns silently. In those cases neither the dialog nor the countdown cancel
        // below runs, and the timer keeps going.
        if (arg == null) {
            return;
        }
        if (mRealNameVerifyInfo == null) {
            return;
        }
        IdCertificationVO result = ResponseParser
                .parseObject(arg, IdCertificationVO.class);
        if (result == null) {
            return;
        }
        // Changes the session's login object in place: the current medical card, the user-card
        // link and the family all come from the confirm response.
        LoginVO loginVO = UserSession.getInstance().getLoginInfo();
        loginVO.setCurrentMedicalCardDTO(result.getMedicalCardDTO());
        loginVO.setUserCardLinkDTO(result.getUserCardLinkDTO());
        loginVO.setFamily(result.getFamily());
        //通知界面升级
        EventBus.getDefault().post(new MessageCodes(120));
       showSweetAlertDialog(result);
        // 取消验证码计时
        cancelCountDown();


    }
    /**
     * The null check lets this run from doDestory as well as after confirmation.
     */
    private void cancelCountDown() {
        if (mIdentify != null) {
            mIdentify.cancel();
        }
    }
    /**
     * 切换就诊卡后重新登录
     *
     * @param mediaCardlId
     */
    private void doSwitch(long mediaCardlId) {
        // Sends the current and target medical card ids. Only a success response goes on to login,
        // which re-establishes the session for the new card.
        showDialog();
        Map<String, String> params = new HashMap<>();
        // 当前就诊卡id
        params.put("fromMedicaCardlId", UserSession.getInstance().getMedicalCardId());
        // 切换至就诊卡ID
        params.put("toMediacalCardId", String.valueOf(mediaCardlId));
        RequestHelper.post("portal.family.switchFamily", params, false,
                new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        ToastUtils2.show(RealNameVerifyStepActivity.this.getApplicationContext(),
                                "切换失败,请稍候重试");
                    }

                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        dismissDialog();
                        // On a non-success code, the server's message is shown with the
                        // application context and the flow stops there, before login.
                        if (!"000000".equals(response.getRespCode())) {
                            ToastUtils2.show(RealNameVerifyStepActivity.this.getApplicationContext(),
                                    response.getRespMsg());
                            return;
                        }
                        RealNameVerifyStepActivity.this.login();

                    }
                });
    }
    //登录
    public void login() {
        // On success it fetches the family data and then opens the main screen. On failure it only
        // closes the dialog.
        showDialog();
        LoginManager.login(new LoginManager.LoginCallback() {
            @Override
            public void loginSuccess() {
                dismissDialog();
                LoginManager.fetchFamily();
                openMainActivity();
            }

            @Override
            public void loginFail() {
                dismissDialog();
            }
        });

    }
    //返回首页
    private void openMainActivity() {
        // Skips navigation once the activity is finishing, so a late login callback does not start
        // MainActivity from a dying screen.
        if (!isFinishing()) {
            ActivityNavigator.start(this, MainActivity.class);
        }
    }
    //输入框获得焦点
    private void requestFocus(EditText ev) {
        // Focusability is forced on before requesting focus so the request is not ignored. The
        // keyboard is opened afterwards for the focused field.
        ev.setFocusable(true);
        ev.setFocusableInTouchMode(true);
        ev.requestFocus();
        // 弹出键盘
        openInputMethod(ev);
    }
    //弹出提示框
    private void showSweetAlertDialog(IdCertificationVO result) {
        // Showing a dialog on a finishing activity is avoided. A null result also means nothing to
        // report.
        if (isFinishing() || result == null) {
            return;
        }
        // The dialog cannot be dismissed by back or by an outside tap. The only way out is the
        // confirm button, which opens MainActivity.
        new CommonDialog.CommonDialogBuilder(this)
                .setCancelable2(false)
                .setCanceledOnTouchOutside2(false)
                .setMode(1)
                .setConfirmText("知道啦")
                .setIconRes(R.drawable.icon_advanced_verify)
                .setContentText("您已升级为高级实名用户")
                .setConfirmListener(new CommonDialog.ButtonClickListener() {
                    @Override
                    public void onClick(CommonDialog commonDialog) {
                        ActivityNavigator.start(RealNameVerifyStepActivity.this, MainActivity.class);
                    }
                }).createAndShow();
    }
    //判断银行卡类型
    public void checkBankType(String bankNum) {
        // Works from the prefix only. For input "123456789" the request carries "123456".
        if (StringUtils2.isEmpty(bankNum) || bankNum.length() < 6) {
            return;
        }
        //获取输入框中的银行卡号
        String cardNo = bankNum.substring(0, 6);

        // Makes the label visible before the request so the result or error text has somewhere to
        // appear.
        if (mBankName.getVisibility() != View.VISIBLE) {
            mBankName.setVisibility(View.VISIBLE);
        }
        Map<String, String> params = new HashMap<>();
        params.put("bankCardNo", cardNo);
        RequestHelper.post("portal.app.getBankCardType", params,
                new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Network failures put the exception's message straight into the bank-name
                        // label and reset the logo.
                        mBankName.setText(e.getMessage());
                        mLogo.setImageResource(R.drawable.default_bank_card);
                    }
                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        // Fallback text used when the response is null, unsuccessful without a
                        // message, has no items, or has an empty bank name.
                        String message = "请检查银行卡号是否错误";
                        if (response == null) {
                            mBankName.setText(message);
                            mLogo.setImageResource(R.drawable.default_bank_card);
                            return;
                        }
                        if (!"000000".equals(response.getRespCode())) {
                            if (StringUtils2.isEmpty(response.getRespMsg())) {
                                mBankName.setText(message);
                            } else {
                                mBankName.setText(response.getRespMsg());
                            }
                            mLogo.setImageResource(R.drawable.default_bank_card);
                            return;
                        }
                        List<BankType> lists = ResponseParser
                                .parseList(response, BankType.class);
                        // Only the first returned item is used, for both the name and the logo.
                        // The logo loader falls back to the default card image.
                        if (lists != null && lists.size() > 0) {
                            BankType bankType = lists.get(0);
                            //显示银行类型名称
                            String bankName = bankType.getBankName();
                            if (StringUtils2.isEmpty(bankName)) {
                                bankName = message;
                            }
                            mBankName.setText(bankName);
                            //显示银行卡icon
                            ImageLoaderHelper.displayImageWithResId(mLogo,
                                    lists.get(0).getBankInfoDTO().getLogo(), false,
                                    R.drawable.default_bank_card);
                        } else {
                            mBankName.setText(message);
                            mLogo.setImageResource(R.drawable.default_bank_card);
                        }
                    }
                });
    }
    //判断头部标题颜色
    private void changeFinishStatus() {
        // Only the title color changes here. doFinish repeats the emptiness checks itself, so this
        // coloring does not gate submission.
        boolean ok = !StringUtils2.isEmpty(mBank.getText().toString())
                && !StringUtils2.isEmpty(mPhone.getText().toString())
                && !StringUtils2.isEmpty(mVerifyCode.getText().toString());
        if (ok) {
            mTitleBarManager.setTitleColor(R.color.topbar_text_color_enable);
        } else {
            mTitleBarManager.setTitleColor(R.color.topbar_text_color_unable);
        }
    }
    //判断手机号是否为空
    public boolean validateData(boolean shouldToast) {
        // Checks only that the phone field is empty or not. The shouldToast flag separates silent
        // checks from keystroke listeners and visible checks from request paths.
        if (StringUtils2
                .isEmptyInput(mPhone)) {
            if (shouldToast) {
                showToast("手机号不能为空");
            }
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        // Ignores clicks when no verification info was loaded. Only tv_count_down is handled, and
        // it uses the same primary/family branch as the code button.
        if (mRealNameVerifyInfo == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_count_down:
                if (!UserSession.getInstance().hasFamily()) {
                    reqVerifyCodeByPrimary();
                } else {
                    reqVerifyCodeByFamily();
                }
                break;
        }
    }
   //获取验证码接口
    private void reqVerifyCodeByPrimary() {
        if (!validateData(true)) {
            return;
        }
        // Checks run in order: phone present, bank present, bank format, phone format. The first
        // failure shows its toast and no request is sent.
        if ("".equals(mBank.getText().toString()) || mBank.getText() == null) {
            showToast("银行卡号不能为空");
            return;
        }
        if (!GenderUtils.isBankCardNo(mBank.getText().toString())) {
            showToast("请输入正确银行卡号");
            return;
        }
        if (!GenderUtils.isPhoneNo(mPhone.getText().toString())) {
            showToast("请输入正确手机号");
            return;
        }
        showDialog();
        String bankNo = mBank.getText().toString();
        String phone = mPhone.getText().toString();
        Map<String, String> params = new HashMap<>();
        // The primary path sends the identity fields: the raw ID number, the social security
        // number converted by toCardNo, the name, and the bank number and phone.
        params.put("idNo", mRealNameVerifyInfo.getIDNo());
        params.put("cardNo", StringUtils2.toCardNo(
                mRealNameVerifyInfo.getSSDNo()));
        params.put("bankNo", bankNo);
        params.put("phone", phone);
        params.put("name", mRealNameVerifyInfo.getName());
        RequestHelper.post("portal.account.certifyIdByUserDTO",
                params, new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        showToast("获取失败，请稍候重试");
                    }
                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        dismissDialog();
                        if (response == null) {
                            showToast("获取失败，请稍候重试");
                            return;
                        }
                        // The countdown starts only on success, so a failed request leaves the
                        // button free to retry at once.
                        if ("000000".equals(response.getRespCode())) {
                            if (mIdentify != null) {
                                mIdentify.start();
                            }
                            showToast("验证码已发送，请注意查收");
                        } else {
                            showError(response, "获取失败，请稍候重试");
                        }
                    }
                });
    }
   //家庭中获取验证码
    private void reqVerifyCodeByFamily() {
        if (!validateData(true)) {
            return;
        }
        if ("".equals(mBank.getText().toString()) || mBank.getText() == null) {
            showToast("银行卡号不能为空");
            return;
        }
        if (!GenderUtils.isBankCardNo(mBank.getText().toString())) {
            showToast("请输入正确银行卡号");
            return;
        }
        if (!GenderUtils.isPhoneNo(mPhone.getText().toString())) {
            showToast("请输入正确手机号");
            return;
        }
        showDialog();
        String bankNo = mBank.getText().toString();
        String phone = mPhone.getText().toString();
        Map<String, String> params = new HashMap<>();
        // The family path sends the session's family id and current medical card id instead of
        // identity fields. Its keys (bankCardNo, mobilePhone) differ from the primary endpoint's.
        params.put("familyId", UserSession.getInstance().getLoginInfo().getFamily().getFamilyId());
        params.put("medicalCardId",
                String.valueOf(UserSession.getInstance().getLoginInfo().getCurrentMedicalCardDTO().getId()));
        params.put("bankCardNo", bankNo);
        params.put("mobilePhone", phone);
        RequestHelper.post("portal.family.certifyId", params,
                new ResponseCallback<XBaseResponse>(RequestContext.get()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissDialog();
                        showToast("获取失败，请稍候重试");
                    }
                    @Override
                    public void onResponse(XBaseResponse response, int id) {
                        dismissDialog();
                        if (response == null) {
                            showToast("获取失败，请稍候重试");
                            return;
                        }
                        if ("000000".equals(response.getRespCode())) {
                            if (mIdentify != null) {
                                mIdentify.start();
                            }
                            showToast("验证码已发送，请注意查收");
                        } else {
                            showError(response, "获取失败，请稍候重试");
                        }
                    }
                });
    }

    @Override
    public void doRefresh() {

    }

    /**
     * Cancels the countdown so the timer does not outlive the activity.
     */
    @Override
    public void doDestory() {
        // 取消验证码计时
        cancelCountDown();
    }


    /**
     * Records whether the card-type row was last set to expanded. It lets setCardTypeShow skip the
     * animation when the state is unchanged, which matters because the bank listener calls it on
     * many keystrokes.
     */
    boolean isHospitalAmountShow = false;
    public void setCardTypeShow(boolean showCardBottomTyle) {
        if (showCardBottomTyle) {
            if (!isHospitalAmountShow) {
                // Grows the row's height from 0 to 50dp over 500 ms. Each frame writes the layout
                // height and requests a new layout.
                ValueAnimator valueAnimator = ValueAnimator.ofInt(0, DensityUtils.dp2px(this,50));
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        mCardAddLayout.getLayoutParams().height = currentValue;
                        mCardAddLayout.requestLayout();

                    }

                });
                valueAnimator.start();
                mCardAddLine.setVisibility(View.VISIBLE);
            }
        } else {
            // Collapses only when the row was expanded, shrinking it from 50dp back to 0.
            if (isHospitalAmountShow) {
                ValueAnimator valueAnimator = ValueAnimator.ofInt(DensityUtils.dp2px(this, 50),0);
                valueAnimator.setDuration(500);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int currentValue = (Integer) animation.getAnimatedValue();
                        mCardAddLayout.getLayoutParams().height = currentValue;
                        mCardAddLayout.requestLayout();

                    }

                });
                valueAnimator.start();
                // INVISIBLE hides the divider but keeps its layout space.
                mCardAddLine.setVisibility(View.INVISIBLE);
            }
        }
        // The flag takes the requested state as soon as the animation starts, not when it ends. A
        // call with true followed quickly by false starts the collapse while the expansion is
        // still running.
        isHospitalAmountShow = showCardBottomTyle;
    }

    @Override
    public void onTextClick(View v) {
        // Builds the user service agreement address with ApiConfig.buildUrl and passes it as the
        // "url" extra to ShareWebViewActivity.
        ContentValues values = new ContentValues();
        //跳转协议
        values.put("url", ApiConfig.buildUrl("/dist/#/userServiceAgreement"));
        ActivityNavigator.startWithExtras(this, ShareWebViewActivity.class, values);
    }
}
