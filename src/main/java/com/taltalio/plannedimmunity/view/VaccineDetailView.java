/*
 * Callbacks that VaccineDetailPresenter calls with the queried Vaccine, or to signal that the
 * query failed.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Vaccine;

public interface VaccineDetailView extends BaseView {

    void afterGetVaccineDetail(Vaccine vaccineInfo);

    void afterGetVaccineDetailError();
}
