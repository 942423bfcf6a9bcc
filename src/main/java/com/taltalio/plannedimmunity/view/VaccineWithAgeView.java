/*
 * Callbacks for a vaccine-with-age list: success delivers a list of VaccineWithAgeEntity.Param,
 * and failure carries nothing.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.VaccineWithAgeEntity;

import java.util.List;

public interface VaccineWithAgeView extends BaseView {

    void afterVaccineList(List<VaccineWithAgeEntity.Param> params);

    void afterVaccineListError();

}
