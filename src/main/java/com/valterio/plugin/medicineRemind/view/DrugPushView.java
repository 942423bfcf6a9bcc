/*
 * View contract for push messages: a loading-start signal and delivery of the message list.
 */
package com.valterio.plugin.medicineRemind.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.valterio.plugin.medicineRemind.entity.DrugPushEntity;

import java.util.List;

public interface DrugPushView extends BaseView {
    void onLoadStarted();

    void showPushMessages(List<DrugPushEntity.PushMsg> pushMsgs);
}
