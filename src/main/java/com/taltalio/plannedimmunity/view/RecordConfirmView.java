/*
 * Callbacks for record confirmation: one receives a LastRecord, and the other reports that
 * confirming succeeded.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.LastRecordEntity;

public interface RecordConfirmView extends BaseView {

    void afterIsHasRecordToConfirm(LastRecordEntity.LastRecord lastRecord);

    void afterConfirmRecordSuccess();
}
