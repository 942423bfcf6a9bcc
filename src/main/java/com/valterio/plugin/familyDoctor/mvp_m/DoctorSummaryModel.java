/*
 * Offers three requests that post to one shared path and differ only in the operation name given
 * to joinRequest, so that name alone tells the calls apart. Each public method wraps its Retrofit
 * call in startScheduler and returns it unsubscribed.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseModel;
import com.valterio.plugin.familyDoctor.entity.DoctorInfoEntity;
import com.valterio.plugin.familyDoctor.entity.DoctorSummaryEntity;
import com.valterio.plugin.familyDoctor.entity.FamilyMembersEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class DoctorSummaryModel extends BaseModel<DoctorSummaryModel.Business> {

    /**
     * Retrofit generates the implementation of this interface; the declared entity type of each
     * method decides how the response body is converted.
     */
    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<DoctorSummaryEntity> requestDoctorSummary(@Body Map map);

        @POST("portal-app/app/unifyapi")
        Observable<DoctorInfoEntity> requestDoctorInfo(@Body Map map);

        @POST("portal-app/app/unifyapi")
        Observable<FamilyMembersEntity> requestFamilyMembers(@Body Map map);
    }

    /**
     * Nothing is sent here; the request starts only when a caller, such as a presenter, subscribes
     * to the returned Observable.
     */
    public Observable<DoctorSummaryEntity> requestDoctorSummary(@Body Map map) {
        Observable<DoctorSummaryEntity> retail = businessClient().requestDoctorSummary(joinRequest(map, "portal.app.findDoctorList"));
        return startScheduler(retail);
    }

    public Observable<DoctorInfoEntity> requestDoctorInfo(@Body Map map) {
        Observable<DoctorInfoEntity> retail = businessClient().requestDoctorInfo(joinRequest(map, "portal.app.findDrInfo"));
        return startScheduler(retail);
    }

    public Observable<FamilyMembersEntity> requestFamilyMembers(@Body Map map) {
        // The operation name for this call is under the "portal.family" prefix rather than
        // "portal.app".
        Observable<FamilyMembersEntity> retail = businessClient().requestFamilyMembers(joinRequest(map, "portal.family.getFamily"));
        return startScheduler(retail);
    }
}
