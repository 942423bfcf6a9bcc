/*
 * View contract extending BaseView with one call that delivers a SiResidentEntity to show.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.SiResidentEntity;

public interface SiResidentCallback extends BaseView {
    void showSiResident(SiResidentEntity siResidentEntity);
}
