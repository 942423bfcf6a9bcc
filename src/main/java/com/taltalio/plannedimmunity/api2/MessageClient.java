/*
 * Backs the message centre: it reads the unread message count, lists messages and marks all of
 * them read. Each public method joins the caller's map with its own business name, calls the
 * matching Retrofit method on businessClient() and passes the resulting Observable to
 * startScheduler. All three share one path and header set. Only markAllRead returns
 * BaseTokenEntity, the type other clients here use for add, delete and cancel calls.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.BaseTokenEntity;
import com.taltalio.plannedimmunity.entity.MessageListEntity;
import com.taltalio.plannedimmunity.entity.UnreadMessageCountEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * 消息中心
 */

public class MessageClient extends ApiBaseClient<MessageClient.MessageService> {

    interface MessageService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<UnreadMessageCountEntity> getUnreadMessageCount(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<MessageListEntity> listMessages(@Body Map params);

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<BaseTokenEntity> markAllRead(@Body Map params);
    }

    public Observable<UnreadMessageCountEntity> getUnreadMessageCount(Map map) {
        // The unread count is requested under the register namespace, not the notice namespace
        // used by the other two calls.
        return startScheduler(businessClient().getUnreadMessageCount(joinRequest(map, "app.vaccination.register.query.unread.notice")));
    }

    public Observable<MessageListEntity> listMessages(Map map) {
        return startScheduler(businessClient().listMessages(joinRequest(map, "app.vaccination.notice.listVaccinationNotice")));
    }

    public Observable<BaseTokenEntity> markAllRead(Map map) {
        return startScheduler(businessClient().markAllRead(joinRequest(map, "app.vaccination.notice.oneKeyRead")));
    }
}
