/*
 * Runs registration SMS verification: it fetches a picture code, sends an SMS code, checks the
 * entered code, and runs a 60-second countdown for the resend button. Requests go through
 * RequestHelper.post. Their callbacks route both network errors and non-success responses to view
 * methods. bindView must run first, because every request and every timer tick calls the stored
 * VerifyCodeView. A successful check does not end in a view call; it posts an EventBus
 * MessageCodes event carrying the phone, the code and the token.
 */
package com.torlerio.convenie.mine.presenter;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.torlerio.convenie.MyApplication;
import com.torlerio.convenie.mine.bean.PicVerifyCode;
import com.torlerio.convenie.mine.bean.RegisterToken;
import com.torlerio.convenie.mine.view.BaseView;
import com.torlerio.convenie.mine.view.VerifyCodeView;
import com.torlerio.convenie.net.RequestHelper;
import com.torlerio.convenie.net.utils.RequestContext;
import com.torlerio.convenie.net.utils.ResponseParser;
import com.torlerio.convenie.net.utils.TextHelper;
import com.torlerio.convenie.utils.GenderUtils;
import com.torlerio.convenie.utils.event.MessageCodes;
import com.kaozhibao.mylibrary.http.XBaseResponse;
import com.kaozhibao.mylibrary.network.callback.ResponseCallback;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 *
 * @Description:    注册短信验证码校验
 *
 */

public class RegisterVerifyCodePresenter implements Presenter {


    /** 验证码倒计时总时长(单位:毫秒) */
    private static final int COUNTDOWN_TOTAL_MILLIS = 60 * 1000;
    /** 验证码倒计时间隔(单位:毫秒) */
    private static final int COUNTDOWN_TICK_MILLIS = 1000;

    /**
     * Set only by bindView. bindView casts the BaseView, so any view that is not a VerifyCodeView
     * throws ClassCastException there.
     */
    private VerifyCodeView view;

    /**
     * Created together with the presenter and reused for each start. It runs 60 seconds and ticks
     * every second.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(COUNTDOWN_TOTAL_MILLIS, COUNTDOWN_TICK_MILLIS) {
        @Override
        public void onTick(long millis) {
            // Integer division truncates, so a tick with 59999 ms remaining shows 59 and one with
            // 999 ms shows 0.
            long seconds = millis / 1000;
            String remaining = String.format("%s秒", String.valueOf(seconds));

            view.updateOnTick(remaining);
        }

        @Override
        public void onFinish() {
            // Fires only when the full period runs out. A cancel through resetCountDown prevents
            // this call.
            view.updateOnFinish();
        }
    };

    @Override
    public void bindView(BaseView view) {
        this.view = (VerifyCodeView)view;
    }

    /***
     * 开启倒计时
     */
    public void startCountDown() {
        countDownTimer.start();
    }

    /**
     * 清除
     */
    public void release() {
        // Cancels the timer and resets the button before dropping the timer. Because
        // resetCountDown checks for null, a second release only resets the button again.
        resetCountDown();
        countDownTimer = null;
    }

    /**
     * 获取短信图片验证码
     */
    public void requestPicVerifyCode() {
        view.closeIME();
        // Sends no parameters. A null response and a network error both end in
        // afterRequestPicVerifyCodeError with an empty message. Any code other than "000000" ends
        // there with respMsg.
        RequestHelper.post("portal.sms.getPicVerifyCode", null, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.afterRequestPicVerifyCodeError("");
            }

            public void handleResponse(XBaseResponse response, int id) {
                if (response == null) {
                    view.afterRequestPicVerifyCodeError("");
                    return;
                }

                if ("000000".equals(response.getRespCode())) {
                    PicVerifyCode picVerifyCode = ResponseParser.parse(response, PicVerifyCode.class);
                    // Code "000000" alone is not enough: the parsed PicVerifyCode must also carry
                    // non-empty text. Otherwise the server's respMsg goes to the error callback.
                    if (picVerifyCode != null && !TextHelper.isEmpty(picVerifyCode.getPicVerifyCode())) {
                        view.afterRequestPicVerifyCode(picVerifyCode.getPicVerifyCode());
                    } else {
                        view.afterRequestPicVerifyCodeError(response.getRespMsg());
                    }
                } else {
                    view.afterRequestPicVerifyCodeError(response.getRespMsg());
                }
            }
        });

    }

    /**
     * 发送短信验证码
     * @param context
     * @param phone
     * @param randomCode
     */
    public void sendVerifyCode(Context context, final String phone, String randomCode) {

        view.closeIME();


        // codeType is fixed to "REGISTER", the same value that checkVerifyCode sends.
        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("codeType", "REGISTER");
        map.put("randomCode",randomCode);
        // The dialog opened here is closed on every path, either in onError or at the start of
        // handleResponse.
        view.showProgressDialog();
        RequestHelper.post("portal.sms.send.verifycode", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.showToast("短信发送失败，请重试");
                view.dismissProgressDialog();
                view.hideRequestVerifyCodeSuccessTip();
                view.afterRequestVerifyCodeError();
            }

            public void handleResponse(XBaseResponse response, int id) {
                view.dismissProgressDialog();

                if (response == null) {
                    view.showToast("短信发送失败，请重试");
                    view.hideRequestVerifyCodeSuccessTip();
                    view.afterRequestVerifyCodeError();
                    return;
                }

                String respCode = response.getRespCode();

                if (TextUtils.equals(respCode, "000000")) {
                    // On success the countdown and the success tip are shown through the view;
                    // this method does not start the presenter's timer itself.
                    MobclickAgent.onEvent(MyApplication.instance,"GetRegisterCode");
                    view.showToast("短信发送成功");
                    view.showCountDown();
                    view.showRequestVerifyCodeSuccessTip();
                } else if (TextUtils.equals(respCode, "050004")) {
                    view.showToast(response.getRespMsg());
                    view.afterRequestVerifyCodeError();
                } else {
                    // Falls back to a fixed short message when respMsg is empty.
                    if (response == null || TextHelper.isEmpty(response.getRespMsg())) {
                        view.showToast("发送失败");
                    } else {
                        view.showToast(response.getRespMsg());
                    }
                    view.hideRequestVerifyCodeSuccessTip();
                    view.afterRequestVerifyCodeError();
                }
            }
        });
    }

    /**
     * 短信验证
     * @param context
     * @param phone
     * @param verifyCode
     */
    public void checkVerifyCode(Context context, final String phone, final String verifyCode) {

        // The phone format is checked before the code, so when both are bad only the phone problem
        // is reported.
        if (!GenderUtils.isPhoneNumber(phone)) {
            view.showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(verifyCode)) {
            view.showToast("验证码不能为空");
            return;
        }

        view.closeIME();
        view.showProgressDialog();

        Map<String, String> map = new HashMap<>();
        map.put("phone", phone);
        map.put("verifyCode", verifyCode);
        map.put("codeType",  "REGISTER");
        RequestHelper.post("portal.sms.valid.verifycode", map, new ResponseCallback<XBaseResponse>(RequestContext.getInstance()) {
            @Override
            public void onResponse(XBaseResponse response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                view.dismissProgressDialog();
                view.showToast("短信验证失败");
                view.afterCheckVerCodeError();
            }

            public void handleResponse(XBaseResponse response, int id) {
                view.dismissProgressDialog();

                String errorTip = "短信验证失败";

                // A null response or any code other than "000000" fails. The toast prefers the
                // server's respMsg and falls back to the fixed failure text.
                if (response == null || !("000000".equals(response.getRespCode()))) {
                    view.showToast(response != null && !TextUtils.isEmpty(response.getRespMsg()) ? response.getRespMsg() : errorTip);
                    view.afterCheckVerCodeError();
                    return;
                }

                RegisterToken registerToken = ResponseParser.parse(response, RegisterToken.class);
                // Even a "000000" response fails when it parses to no RegisterToken, or to a token
                // whose valid code is null.
                if (registerToken == null || registerToken.getTokenValidCode() == null) {
                    view.showToast(!TextUtils.isEmpty(response.getRespMsg()) ? response.getRespMsg() : errorTip);
                    view.afterCheckVerCodeError();
                    return;
                }

                MobclickAgent.onEvent(MyApplication.instance,"verifyRegisterCode");
                view.dismissCuontDown();
                // Event code 111 carries the phone, the verify code and the token joined by
                // commas; phone "p", code "c" and token "t" give "p,c,t".
                EventBus.getDefault().post(new MessageCodes(111, phone + "," + verifyCode + "," + registerToken.getTokenValidCode()));
            }
        });

    }

    /**
     * 关闭计时器，重置按钮
     */
    public void resetCountDown() {
        // The button state is reset even when release has already dropped the timer.
        view.resetButtonState();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


}
