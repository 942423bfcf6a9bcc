/*
 * View contract extending BaseView with one call that delivers a PayHistoryEntity to show.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.PayHistoryEntity;

public interface PayHistoryCallback extends BaseView {
    void showPayHistory(PayHistoryEntity payHistoryEntity);
}
