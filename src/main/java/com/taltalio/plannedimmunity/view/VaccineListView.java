/*
 * Callbacks for a vaccine screen with plan and preventive lists, each with success and error
 * methods. Also declares setNoPlanVaccine and setNoOptionalVaccine flags and a hospital notice
 * callback.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.VaccineEntity;

public interface VaccineListView extends BaseView {

    void afterPlanVaccineList(VaccineEntity.Param vaccineList);

    void afterPlanVaccineListError();

    void afterPreventiveVaccineList(VaccineEntity.Param vaccineList);

    void afterPreventiveVaccineListError();

    void setNoOptionalVaccine(boolean noOptionalVaccine);

    void setNoPlanVaccine(boolean noPlanVaccine);
    void afterGetHospitalNotice(NoticeEntity.Notice noticeParam);

}
