/*
 * Contract the city summary screen implements so a presenter can deliver a loaded
 * CitySummaryEntity.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.familyDoctor.entity.CitySummaryEntity;

public interface CitySummaryView extends BaseView {
    void loadCitySummary(CitySummaryEntity entity);
}
