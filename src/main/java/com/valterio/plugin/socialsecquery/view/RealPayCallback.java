/*
 * View contract adding one call that delivers a RealPayEntity for display.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.RealPayEntity;

public interface RealPayCallback extends BaseView {
    void showRealPay(RealPayEntity realPayEntity);
}
