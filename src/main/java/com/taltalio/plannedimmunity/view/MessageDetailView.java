/*
 * Callbacks for one message's detail: success delivers the Message, and failure carries nothing.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Message;

public interface MessageDetailView extends BaseView {

    void afterGetMessageDetail(Message message);

    void afterGetMessageDetailError();

}
