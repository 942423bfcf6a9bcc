/*
 * Callbacks for the card-issuing screen; CardReceivePresenter calls showCardInfo after a
 * successful register call.
 */
package com.valterio.healthcard.cardlib.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.healthcard.cardlib.entity.EhcInfoResponseEntity;

/**
 * 领卡
 */
public interface CardReceiveView extends BaseView {

    void showCardInfo(EhcInfoResponseEntity.Param data);
}
