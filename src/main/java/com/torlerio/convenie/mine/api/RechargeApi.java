/*
 * Wraps four recharge operations: bank info, available channels, charge status and the charge
 * itself. Each public method hands the caller's map and an operation name to joinRequest, sends
 * the result through the matching RechargeService call from businessClient(), and passes that
 * Observable through startScheduler. All four Retrofit methods POST to the same path, so the
 * operation-name string is the only per-operation value this class adds to the request.
 */
package com.torlerio.convenie.mine.api;

import com.torlerio.convenie.mine.bean.ChannelResponseBean;
import com.torlerio.convenie.mine.bean.PayOrderResponse;
import com.torlerio.convenie.mine.bean.RechargeResponseBean;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;

public class RechargeApi extends BaseService<RechargeApi.RechargeService> {

    /**
     * 获取充值银行信息
     */
    public Observable<RechargeResponseBean> getRechargeBankInfo(Map params) {
        Map requestMap = joinRequest(params, "portal.app.getOBankInfo");
        return startScheduler(businessClient().getRechargeBankInfo(requestMap));
    }

    /**
     * 获取可用的充值渠道
     */
    public Observable<ChannelResponseBean> getChargeChannels(Map params) {
        // The operation name passed here must stay paired with the interface method called on the
        // next line, since the URL alone does not distinguish them.
        Map requestMap = joinRequest(params, "portal.app.chargeChannel");
        return startScheduler(businessClient().getChargeChannels(requestMap));
    }

    /**
     * 查询充值状态
     */
    public Observable<PayOrderResponse> queryChargeStatus(Map params) {
        Map requestMap = joinRequest(params, "portal.app.queryChargeStatus");
        return startScheduler(businessClient().queryChargeStatus(requestMap));
    }

    /**
     * 充值
     */
    public Observable<BaseEntity> charge(Map params) {
        Map requestMap = joinRequest(params, "portal.app.charge");
        return startScheduler(businessClient().charge(requestMap));
    }

    /**
     * Retrofit interface whose four methods share one POST path and send the prepared map as the
     * request body; only the declared response type differs between them.
     */
    interface RechargeService {
        /**
         * 获取充值银行信息
         * portal.app.getOBankInfo
         */
        @POST("/portal-app/app/unifyapi")
        Observable<RechargeResponseBean> getRechargeBankInfo(@retrofit2.http.Body Map request);

        /**
         * 获取可用的充值渠道
         * portal.app.chargeChannel
         */
        @POST("/portal-app/app/unifyapi")
        Observable<ChannelResponseBean> getChargeChannels(@retrofit2.http.Body Map request);

        /**
         * 查询充值状态
         */
        @POST("/portal-app/app/unifyapi")
        Observable<PayOrderResponse> queryChargeStatus(@retrofit2.http.Body Map request);

        /**
         * 充值
         */
        @POST("/portal-app/app/unifyapi")
        Observable<BaseEntity> charge(@retrofit2.http.Body Map request);
    }
}
