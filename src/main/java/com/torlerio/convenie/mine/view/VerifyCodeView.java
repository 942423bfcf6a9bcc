/*
 * Screen callbacks for verification codes. They cover request and check errors, countdown ticks
 * and finish, showing and hiding the countdown and success tip, receiving a picture code, and a
 * signed-in dialog.
 */
package com.torlerio.convenie.mine.view;

public interface VerifyCodeView extends BaseView{

    void afterRequestVerifyCodeError();

    void resetButtonState();

    void updateOnTick(String time);

    void updateOnFinish();

    void afterCheckVerCodeError();

    void showCountDown();

    void dismissCuontDown();

    void showBeSigninDialog();

    void afterRequestPicVerifyCode(String picVerifyCode);

    void afterRequestPicVerifyCodeError(String message);

    void showRequestVerifyCodeSuccessTip();

    void hideRequestVerifyCodeSuccessTip();
}
