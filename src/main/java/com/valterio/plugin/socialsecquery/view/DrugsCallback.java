/*
 * View contract adding one call that delivers a DrugsEntity for display.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.DrugsEntity;

public interface DrugsCallback extends BaseView {
    void showDrugs(DrugsEntity drugsEntity);
}
