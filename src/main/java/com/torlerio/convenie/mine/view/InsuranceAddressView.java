/*
 * Screen callbacks for the insurance address flow. They cover receiving the address list or an
 * error, the result of primary identity verification, showing a find-my-card dialog, and moving to
 * the main view.
 */
package com.torlerio.convenie.mine.view;

import com.torlerio.convenie.home.bean.IdCertificationVO;
import com.torlerio.convenie.mine.bean.InsuranceAddress;

import java.util.List;

public interface InsuranceAddressView extends BaseView{
    void afterRequestInsuranceAddressList(List<InsuranceAddress> result);

    void afterRequestInsuranceAddressListError(String errorMsg);

    void primaryIdentifyResult(IdCertificationVO.AddDefaultBankCardVO addDefaultBankCardVO);

    void showFindMyCardDialog();

    void enterMainView();
}
