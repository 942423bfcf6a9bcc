/*
 * Wraps five portal calls on BaseHttpModel. Each public method passes the caller's map and a
 * service method name to joinRequest, sends the result through the Retrofit service and hands the
 * Observable to startScheduler. All calls post to one unified path, so the method-name string is
 * what tells them apart. Each response is mapped into its own entity type.
 */
package com.torlerio.convenie.home.portal;

import com.torlerio.convenie.home.bean.BalanceEntity;
import com.torlerio.convenie.home.bean.MerchInfoEntity;
import com.torlerio.convenie.mine.bean.ChannelResponseBean;
import com.torlerio.convenie.mine.bean.UPPTokenResponse;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseHttpModel;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

public class PortalApi extends BaseHttpModel<PortalApi.PortalService> {

    /**
     * Every method posts a Map body to the same path. Only the declared return type differs, and
     * that type decides how the response is mapped.
     */
    interface PortalService {

        @POST("/portal-app/app/unifyapi")
        Observable<MerchInfoEntity> queryMerchInfo(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        Observable<ChannelResponseBean> chargeChannel(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        Observable<BalanceEntity> queryBalanceByCardId(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        Observable<UPPTokenResponse> fetchToken(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        Observable<BaseEntity> charge4PeacefulDoctor(@Body Map request);
    }

    public Observable<MerchInfoEntity> queryMerchInfo(Map param) {
        return startScheduler(businessClient().queryMerchInfo(joinRequest(param, "portal.app.queryMerchInfo")));
    }

    public Observable<ChannelResponseBean> chargeChannel(Map param) {
        return startScheduler(businessClient().chargeChannel(joinRequest(param, "portal.app.ext.chargeChannel")));
    }

    public Observable<BalanceEntity> queryBalanceByCardId(Map param) {
        return startScheduler(businessClient().queryBalanceByCardId(joinRequest(param, "portal.app.getBalanceByCardId")));
    }

    public Observable<UPPTokenResponse> fetchToken(Map param) {
        return startScheduler(businessClient().fetchToken(joinRequest(param, "portal.app.fetchToken")));
    }

    /**
     * Typed as BaseEntity, so only the fields common to that base type are mapped.
     */
    public Observable<BaseEntity> charge4PeacefulDoctor(Map param) {
        return startScheduler(businessClient().charge4PeacefulDoctor(joinRequest(param, "portal.app.charge4PeacefulDoctor")));
    }
}
