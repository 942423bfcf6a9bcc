/*
 * Screen callbacks for recharging. They deliver the available pay channels, the created pay order,
 * and the recharge result, or an error code with a message.
 */
package com.torlerio.convenie.mine.view;

import com.torlerio.convenie.home.bean.Channel;
import com.torlerio.convenie.home.bean.PayOrderResult;
import com.torlerio.convenie.mine.bean.RechargeResponseBean;
import com.lorvivan.ehui.ui.mvp.view.MvpView;

import java.util.List;

public interface RechargeView extends MvpView {

    void showChannels(List<Channel> channels);

    void onPayOrderResult(PayOrderResult data);

    void onRechargeResult(RechargeResponseBean.Param data);

    void onRechargeError(String errorCode,String msg);
}
