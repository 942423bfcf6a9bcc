/*
 * View contract adding one call that delivers a ClinicEntity for display.
 */
package com.valterio.plugin.socialsecquery.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.socialsecquery.entity.ClinicEntity;

public interface ClinicCallback extends BaseView {
    void showClinic(ClinicEntity clinicEntity);
}
