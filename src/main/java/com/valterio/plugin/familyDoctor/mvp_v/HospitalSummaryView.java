/*
 * Contract for the hospital screen, which receives a hospital summary and a team summary through
 * two separate callbacks.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.familyDoctor.entity.HospitalSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.TeamSummaryEntity;

public interface HospitalSummaryView extends BaseView{
    void loadHospitalSummary(HospitalSummaryEntity entity);
    void loadTeamSummary(TeamSummaryEntity entity);
}
