package com.torlerio.convenie.mine.api;

import com.torlerio.convenie.mine.bean.ChannelResponseBean;
import com.torlerio.convenie.mine.bean.PayOrderResponse;
import com.torlerio.convenie.mine.bean.RechargeResponseBean;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;

import io.reactivex.z;

import java.util.Map;

import retrofit2.b.o;

/**
 * Same pattern as the withdraw calls: one path for all methods, with the operation chosen by the
 * method name string passed to joinRequest.
 */
public class RechargeApi extends BaseService<RechargeApi.RechargeService> {

    /**
     * 获取充值银行信息
     */
    public z<RechargeResponseBean> getRechargeBankInfo(Map params) {
        // The method name string differs from the Java method name. It must match the one noted on
        // RechargeService.
        Map requestMap = joinRequest(params, "portal.app.getOBankInfo");
        return startScheduler(businessClient().getRechargeBankInfo(requestMap));
    }

    /**
     * 获取可用的充值渠道
     */
    public z<ChannelResponseBean> getChargeChannels(Map params) {
        Map requestMap = joinRequest(params, "portal.app.chargeChannel");
        return startScheduler(businessClient().getChargeChannels(requestMap));
    }

    /**
     * 查询充值状态
     */
    public z<PayOrderResponse> queryChargeStatus(Map params) {
        Map requestMap = joinRequest(params, "portal.app.queryChargeStatus");
        return startScheduler(businessClient().queryChargeStatus(requestMap));
    }

    /**
     * 充值
     */
    public z<BaseEntity> charge(Map params) {
        Map requestMap = joinRequest(params, "portal.app.charge");
        return startScheduler(businessClient().charge(requestMap));
    }

    /**
     * Only the request map built by joinRequest reaches these methods, and it is sent as the body.
     */
    interface RechargeService {
        /**
         * 获取充值银行信息
         * portal.app.getOBankInfo
         */
        @o(a = "/portal-app/app/unifyapi")
        z<RechargeResponseBean> getRechargeBankInfo(@retrofit2.b.a_2 Map request);

        /**
         * 获取可用的充值渠道
         * portal.app.chargeChannel
         */
        @o(a = "/portal-app/app/unifyapi")
        z<ChannelResponseBean> getChargeChannels(@retrofit2.b.a_2 Map request);

        /**
         * 查询充值状态
         */
        @o(a = "/portal-app/app/unifyapi")
        z<PayOrderResponse> queryChargeStatus(@retrofit2.b.a_2 Map request);

        /**
         * 充值
         */
        @o(a = "/portal-app/app/unifyapi")
        z<BaseEntity> charge(@retrofit2.b.a_2 Map request);
    }
}
