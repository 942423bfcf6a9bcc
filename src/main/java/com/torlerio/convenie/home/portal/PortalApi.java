package com.torlerio.convenie.home.portal;

import com.torlerio.convenie.home.bean.BalanceEntity;
import com.torlerio.convenie.home.bean.MerchInfoEntity;
import com.torlerio.convenie.mine.bean.ChannelResponseBean;
import com.torlerio.convenie.mine.bean.UPPTokenResponse;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseHttpModel;

import io.reactivex.z;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Every request posts to the one unifyapi path. The operation is picked by the service name passed
 * to joinRequest, so each name must match what the backend expects.
 */
public class PortalApi extends BaseHttpModel<PortalApi.PortalService> {

    interface PortalService {

        /**
         * These five methods differ only in response type. Retrofit parses the same endpoint's
         * body into whichever entity the method declares.
         */
        @POST("/portal-app/app/unifyapi")
        z<MerchInfoEntity> queryMerchInfo(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        z<ChannelResponseBean> chargeChannel(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        z<BalanceEntity> queryBalanceByCardId(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        z<UPPTokenResponse> fetchToken(@Body Map request);

        @POST("/portal-app/app/unifyapi")
        z<BaseEntity> charge4PeacefulDoctor(@Body Map request);
    }

    public z<MerchInfoEntity> queryMerchInfo(Map param) {
        return startScheduler(businessClient().queryMerchInfo(joinRequest(param, "portal.app.queryMerchInfo")));
    }

    public z<ChannelResponseBean> chargeChannel(Map param) {
        return startScheduler(businessClient().chargeChannel(joinRequest(param, "portal.app.ext.chargeChannel")));
    }

    public z<BalanceEntity> queryBalanceByCardId(Map param) {
        return startScheduler(businessClient().queryBalanceByCardId(joinRequest(param, "portal.app.getBalanceByCardId")));
    }

    public z<UPPTokenResponse> fetchToken(Map param) {
        return startScheduler(businessClient().fetchToken(joinRequest(param, "portal.app.fetchToken")));
    }

    public z<BaseEntity> charge4PeacefulDoctor(Map param) {
        return startScheduler(businessClient().charge4PeacefulDoctor(joinRequest(param, "portal.app.charge4PeacefulDoctor")));
    }
}
