/*
 * Lists a hospital's planned and preventive vaccines and its notice. Each public method passes the
 * caller's map and its own method string to joinRequest, posts the result to the shared path
 * through the businessClient service, and wraps the Observable with startScheduler.
 */
package com.taltalio.plannedimmunity.api2;

import com.taltalio.plannedimmunity.entity.NoticeEntity;
import com.taltalio.plannedimmunity.entity.VaccineEntity;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public class VaccineApi extends ApiBaseClient<VaccineApi.VaccineApiService>{
    /**
     * The two vaccine-list calls share the VaccineEntity response type, so only their method
     * strings decide which list comes back.
     */
    interface VaccineApiService{
        //计划医院疫苗列表
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccineEntity> listPlanHospitalVaccine(@Body Map map);
        //可预约医院疫苗列表
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<VaccineEntity> listPreventiveHospitalVaccine(@Body Map map);
        //预约须知
        @Headers({"baseUrl: PlannedImmunity", "appId: PlannedImmunity", "secret: PlannedImmunity"})
        @POST("normandy-web/vaccination/unifyapi")
        Observable<NoticeEntity> listHospitalNotice(@Body Map map);
    }

    /**
     * The Retrofit RxJava adapter sends nothing until this Observable is subscribed.
     */
    public Observable<VaccineEntity> listPlanHospitalVaccine(Map map){
        return startScheduler(businessClient().listPlanHospitalVaccine(joinRequest(map, "app.vaccine.listPlanHospitalVaccine")));
    }

    /**
     * Shares its method string and response type with
     * PreventiveVaccineApi.listPreventiveHospitalVaccine.
     */
    public Observable<VaccineEntity> listPreventiveHospitalVaccine(Map map){
        return startScheduler(businessClient().listPreventiveHospitalVaccine(joinRequest(map, "app.vaccine.listPreventiveHospitalVaccine")));
    }

    /**
     * The notice call takes a method string under the vaccination.hospital prefix, the same prefix
     * as VaccinationHospitalApi, rather than the vaccine prefix of its two siblings.
     */
    public Observable<NoticeEntity> listHospitalNotice(Map map){
        return startScheduler(businessClient().listHospitalNotice(joinRequest(map, "app.vaccination.hospital.notice")));
    }
}
