/*
 * Callbacks for choosing a hospital: one pair for the hospital list and one for the area list.
 * Each pair is a success method with data and a no-argument error method.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Area;
import com.taltalio.plannedimmunity.entity.VaccinationHospital;

import java.util.ArrayList;
import java.util.List;

public interface VaccinationHospitalSelectView extends BaseView {
    void afterGetVaccinationHospitalList(List<VaccinationHospital> vaccinationHospitals);

    void afterGetVaccinationHospitalListError();

    void afterGetAreaList(ArrayList<Area> areas);

    void afterGetAreaListError();
}
