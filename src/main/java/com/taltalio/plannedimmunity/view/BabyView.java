/*
 * Callbacks for adding, updating, deleting and loading a baby, for lookup by code, and for setting
 * a default hospital. Only the default-hospital action declares a failure callback.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Baby;

public interface BabyView extends BaseView {
    void afterUpdateBabySuccess();

    void afterDeleteBabySuccess();

    void afterAddBabySuccess();

    void afterGetBabyDetail(Baby baby);

    void afterSetDefaultHospitalSuccess();

    void afterSetDefaultHospitalFail();

    void afterGetBabyInfoByCode(Baby baby);
}
