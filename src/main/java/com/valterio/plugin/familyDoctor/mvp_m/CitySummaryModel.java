/*
 * Fetches a CitySummaryEntity: the caller's map is combined by joinRequest with the operation name
 * "portal.app.findArea", posted to the shared unifyapi path, and the resulting Observable is
 * passed through startScheduler and returned without being subscribed.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseModel;
import com.valterio.plugin.familyDoctor.entity.CitySummaryEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class CitySummaryModel extends BaseModel<CitySummaryModel.Business> {

    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<CitySummaryEntity> requesyCitySummary(@Body Map map);
    }

    public Observable<CitySummaryEntity> requesyCitySummary(Map map) {
        Observable<CitySummaryEntity> retail = businessClient().requesyCitySummary(joinRequest(map, "portal.app.findArea"));
        return startScheduler(retail);
    }
}
