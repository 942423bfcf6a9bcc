/*
 * Contract for the signed-doctor screen, which receives three kinds of result from its presenter,
 * one callback per entity type, on top of what BaseView already declares.
 */
package com.valterio.plugin.familyDoctor.mvp_v;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.FamilyMembersEntity;

public interface DoctorSummaryView extends BaseView{
    void loadDoctorSummary(DoctorSummaryEntity entity);//签约团队查询
    void loadDoctorInfo(DoctorInfoEntity entity);//签约医生信息查询
    void loadFamilyMembers(FamilyMembersEntity entity);//家庭成员信息查询
}
