/*
 * Fetches a TeamSummaryEntity using the operation name "portal.app.findTeam" on the shared
 * unifyapi path. The Observable is wrapped by startScheduler and is not subscribed here.
 */
package com.valterio.plugin.familyDoctor.mvp_m;

import com.lorvivan.ehui.http.base.BaseModel;
import com.valterio.plugin.familyDoctor.entity.TeamSummaryEntity;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class TeamSummaryModel extends BaseModel<TeamSummaryModel.Business> {

    interface Business {
        @POST("portal-app/app/unifyapi")
        Observable<TeamSummaryEntity> requesyTeamSummary(@Body Map map);
    }

    public Observable<TeamSummaryEntity> requesyTeamSummary(Map map) {
        Observable<TeamSummaryEntity> retail = businessClient().requesyTeamSummary(joinRequest(map, "portal.app.findTeam"));
        return startScheduler(retail);
    }
}
