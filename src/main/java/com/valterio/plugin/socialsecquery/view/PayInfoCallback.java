/*
 * View contract adding one call that delivers a PayInfoEntity for display.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.PayInfoEntity;

public interface PayInfoCallback extends BaseView {
    void showPayInfo(PayInfoEntity payInfoEntity);
}
