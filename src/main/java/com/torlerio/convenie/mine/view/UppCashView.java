/*
 * Screen callbacks for cash withdrawal. They report the withdrawal request result or error, the
 * withdrawal limit data, a fetched token with a message, the queried info or its error, and the
 * bank card list response.
 */
package com.torlerio.convenie.mine.view;

import com.torlerio.convenie.home.bean.UppInfo;
import com.torlerio.convenie.mine.bean.BankCardResponseBean;
import com.torlerio.convenie.mine.bean.CashLimitResponseBean;
import com.torlerio.convenie.mine.bean.UPPToken;
import com.lorvivan.ehui.ui.mvp.view.MvpView;

public interface UppCashView extends MvpView {

    void requestCashSuccess(String responseData);

    void requestCashError(String msg);

    void requestLimitInfoSuccess(CashLimitResponseBean.Param data);

    /**
     * The message and the token object arrive together in one callback.
     */
    void feathTokenSuccess(String msg, UPPToken data);

    void queryUppInfoSuccess(UppInfo data);


    void queryUppInfoSuccessError(String msg);


    void loadBankSummary(BankCardResponseBean response);
}
