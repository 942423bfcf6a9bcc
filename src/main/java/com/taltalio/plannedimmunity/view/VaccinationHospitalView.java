/*
 * Has the same four callbacks as VaccinationHospitalSelectView, differing only in parameter names:
 * hospital list and area list results, each with a matching error method.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Area;
import com.taltalio.plannedimmunity.entity.VaccinationHospital;

import java.util.ArrayList;
import java.util.List;

public interface VaccinationHospitalView extends BaseView {
    void afterGetVaccinationHospitalList(List<VaccinationHospital> vaccinationHospitalList);

    void afterGetVaccinationHospitalListError();

    void afterGetAreaList(ArrayList<Area> areaList);

    void afterGetAreaListError();
}
