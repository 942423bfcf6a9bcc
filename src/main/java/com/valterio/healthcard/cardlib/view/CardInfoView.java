/*
 * Callbacks for a card-information screen: the card data, a plain message and an error message.
 */
package com.valterio.healthcard.cardlib.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

public interface CardInfoView extends BaseView {

    void showCardInfo(EhcInfoResponseEntity.Param data);

    void showMessage(String msg);

    void showError(String msg);
}
