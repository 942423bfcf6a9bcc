package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.MessageDetailEntity;

import java.util.Map;

import io.reactivex.z;
import retrofit2.b.a_2;
import retrofit2.b.k;
import retrofit2.b.o;

public class NoticeDetailClient extends ApiBaseClient<NoticeDetailClient.NoticeDetailService> {

    interface NoticeDetailService {

        @k(a = {"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @o(a = "normandy-web/vaccination/unifyapi")
        z<MessageDetailEntity> getNoticeDetail(@a_2 Map params);
    }

    /**
     * Detail counterpart to MessageClient.listMessages. Both bizNames sit under
     * app.vaccination.notice but return different entities.
     */
    public z<MessageDetailEntity> getNoticeDetail(Map map) {
        return startScheduler(businessClient().getNoticeDetail(joinRequest(map, "app.vaccination.notice.detailVaccinationNotice")));
    }
}
