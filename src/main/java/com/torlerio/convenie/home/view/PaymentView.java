/*
 * View contract for the payment screen. The presenter reports channel info, merchant info, balance
 * and token results, a dialog for an unset pay password, and charge results. Merchant info,
 * balance and charge each have their own success and error callbacks.
 */
package com.torlerio.convenie.home.view;

import com.torlerio.convenie.home.bean.BalanceEntity;
import com.torlerio.convenie.home.bean.Channel;
import com.torlerio.convenie.home.bean.MerchInfoEntity;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.lorvivan.ehui.ui.mvp.view.BaseView;

import java.util.List;

public interface PaymentView extends BaseView {


    void loadChannelInfo(List<Channel> channelList);

    void queryMerchInfoSuccess(MerchInfoEntity.MerchInfo merchInfo);

    void queryMerchInfoError(String msg);

    /**
     * Gets the balance together with the isNoBalance flag the presenter computed.
     */
    void getBalanceSuccess(BalanceEntity.Balance balance, boolean isNoBalance);

    void getBalanceError(String message);

    void feathTokenSuccess(String thirdMseeage, UPPToken uppToken);

    void showUnsetPayPasswordDialog(String message);

    void charge4PeacefulDoctorSuccess(Object message);

    void charge4PeacefulDoctorError(String message);
}
