/*
 * Contract through which the team member screen receives a DoctorSummaryEntity, the same type the
 * doctor summary view gets.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;

public interface TeamMemberView extends BaseView{
    void loadTeamMember(DoctorSummaryEntity entity);
}
