package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.MessageListEntity;
import com.taltalio.plannedimmunity.entity.UnreadMessageCountEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

/**
 * 消息中心
 */

public class MessageClient extends ApiBaseClient<MessageClient.MessageService> {

    /**
     * These three calls share one path. The unread count uses a register bizName, while the other
     * two use notice bizNames.
     */
    interface MessageService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<UnreadMessageCountEntity> getUnreadMessageCount(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<MessageListEntity> listMessages(@a_2 Map params);

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<BaseTokenEntity> markAllRead(@a_2 Map params);
    }

    public z<UnreadMessageCountEntity> getUnreadMessageCount(Map map) {
        return startScheduler(businessClient().getUnreadMessageCount(joinRequest(map, "app.vaccination.register.query.unread.notice")));
    }

    public z<MessageListEntity> listMessages(Map map) {
        return startScheduler(businessClient().listMessages(joinRequest(map, "app.vaccination.notice.listVaccinationNotice")));
    }

    /**
     * Marks all messages read in one request; this method adds no keys of its own beyond those
     * joinRequest adds.
     */
    public z<BaseTokenEntity> markAllRead(Map map) {
        return startScheduler(businessClient().markAllRead(joinRequest(map, "app.vaccination.notice.oneKeyRead")));
    }
}
