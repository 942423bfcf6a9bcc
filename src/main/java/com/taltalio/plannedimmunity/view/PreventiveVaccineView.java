/*
 * Callbacks for a preventive vaccine list: success delivers a VaccineEntity.Param, and failure
 * carries no detail.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.VaccineEntity;

public interface PreventiveVaccineView extends BaseView {

    void afterGetPreventiveVaccineList(VaccineEntity.Param vaccinePlanList);

    void afterGetPreventiveVaccineListError();

}
