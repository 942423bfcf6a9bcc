/*
 * Callbacks for the bank-card screen; BankCardPresenter also calls onError and bind2Lifecycle,
 * inherited from BaseView.
 */
package com.valterio.healthcard.cardlib.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

public interface BankCardView extends BaseView {

    /**
     * 短信验证码发送成功
     */
    void onSmsCodeSent();

    void showBindResult(EhcInfoResponseEntity.Param data);

}
