/*
 * Callbacks that VaccinationReferencePresenter calls: the reference from a successful query, or a
 * failure signal after a null, rejected or failed request.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.VaccinationReferenceEntity;

public interface VaccinationReferenceView extends BaseView {
    void afterGetVaccinationReference(VaccinationReferenceEntity.VaccinationReference param);

    void afterGetVaccinationReferenceError();
}
