/*
 * Besides success and error callbacks for the message list and the unread count, declares refresh
 * and getUnreadMessageCount, which take no data.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.Message;
import com.taltalio.plannedimmunity.entity.UnreadMessageCount;

import java.util.List;

public interface MessageListView extends BaseView {

    void afterGetMessageList(List<Message> data);

    void afterGetMessageListError();

    void refresh();

    void afterGetUnreadMessageCountError();

    void getUnreadMessageCount();

    void afterGetUnreadMessageCount(UnreadMessageCount data);
}
