/*
 * Callbacks that VaccinationRecordPresenter2 uses: records on a successful query, one shared error
 * method for query and update failures, and an update-finished signal. Also declares
 * reloadVaccinationRecords.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.VaccinationRecord;

import java.util.List;

public interface VaccinationRecordListView extends BaseView {
    void showVaccinationRecords(List<VaccinationRecord> records);

    void afterGetVaccinationRecordError();

    void reloadVaccinationRecords();

    void afterUpdateVaccinationRecord();
}
