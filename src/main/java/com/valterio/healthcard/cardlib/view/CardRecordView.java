/*
 * Callbacks for a card-record screen: the record entity, the card data as
 * EhcInfoResponseEntity.Param, and plain or error message text.
 */
package com.valterio.healthcard.cardlib.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.healthcard.cardlib.entity.CardRecordEntity;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

public interface CardRecordView extends BaseView {

    void showCardRecord(CardRecordEntity entity);

    void showCardInfo(EhcInfoResponseEntity.Param data);

    void showMessage(String msg);

    void showError(String msg);
}
