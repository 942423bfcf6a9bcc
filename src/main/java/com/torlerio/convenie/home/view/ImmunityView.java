/*
 * View contract for the immunity screen. The presenter sends a planned-immunity token or a module
 * config, each with the MedicalIndexDTO that started the request. A peaceful-doctor token arrives
 * together with a message string.
 */
package com.torlerio.convenie.home.view;

import com.torlerio.convenie.base.bean.PeacefulDoctorTokenResponseEntity;
import com.torlerio.convenie.guide.bean.MedicalIndexDTO;
import com.torlerio.convenie.mine.bean.ModuleConfig;
import com.torlerio.convenie.mine.bean.PlannedImmunityToken;
import com.lorvivan.ehui.ui.mvp.view.BaseView;

public interface ImmunityView extends BaseView {

    void showPlannedImmunityToken(PlannedImmunityToken token,
                               MedicalIndexDTO medicalIndexDTO);

    void showModuleConfig(ModuleConfig module,MedicalIndexDTO medicalIndexDTO);
    void showPeacefulDoctorToken(String message,
                                 PeacefulDoctorTokenResponseEntity.PeacefulDoctorTokenEntity peacefulDoctorTokenParam);
}
