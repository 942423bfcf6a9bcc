/*
 * Fetches a HospitalSummaryEntity by sending the caller's map, joined by joinRequest with
 * "portal.app.findHosp", to the shared unifyapi POST path. The Observable comes back through
 * startScheduler and is not subscribed here.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseModel;
import com.valterio.plugin.familyDoctor.entity.HospitalSummaryEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class HospitalSummaryModel extends BaseModel<HospitalSummaryModel.Business> {

    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<HospitalSummaryEntity> requesyHospitalSummary(@Body Map map);
    }

    public Observable<HospitalSummaryEntity> requesyHospitalSummary(Map map) {
        Observable<HospitalSummaryEntity> retail = businessClient().requesyHospitalSummary(joinRequest(map, "portal.app.findHosp"));
        return startScheduler(retail);
    }
}
