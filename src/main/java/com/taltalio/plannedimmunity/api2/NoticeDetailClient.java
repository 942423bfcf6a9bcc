/*
 * Fetches one notice's detail by posting the joined map, with business name
 * app.vaccination.notice.detailVaccinationNotice, to the shared unified endpoint, and parses the
 * reply as MessageDetailEntity.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.MessageDetailEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class NoticeDetailClient extends ApiBaseClient<NoticeDetailClient.NoticeDetailService> {

    interface NoticeDetailService {

        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<MessageDetailEntity> getNoticeDetail(@Body Map params);
    }

    /**
     * Which notice is fetched depends only on the keys the caller puts in the map. Nothing
     * notice-specific is added here.
     */
    public Observable<MessageDetailEntity> getNoticeDetail(Map map) {
        return startScheduler(businessClient().getNoticeDetail(joinRequest(map, "app.vaccination.notice.detailVaccinationNotice")));
    }
}
