/*
 * Wraps five withdrawal-side operations: fetching a UPP token, withdrawing, querying UPP user
 * info, listing bank cards and querying the withdrawal limit. Each public method passes the
 * caller's map and an operation name to joinRequest, calls the matching WithdrawService method
 * from businessClient(), and passes the returned Observable through startScheduler. Every Retrofit
 * method POSTs to the same path, so a wrong operation-name string would reach the server on the
 * right URL with the wrong operation.
 */
package com.torlerio.convenie.mine.api;

import com.torlerio.convenie.home.bean.UppInfoResponseBean;
import com.torlerio.convenie.mine.bean.BankCardResponseBean;
import com.torlerio.convenie.mine.bean.CashLimitResponseBean;
import com.torlerio.convenie.mine.bean.UPPTokenResponse;
import com.lorvivan.ehui.http.base.BaseEntity;
import com.lorvivan.ehui.http.base.BaseService;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.POST;

public class WithdrawApi extends BaseService<WithdrawApi.WithdrawService> {

    /**
     * 获取UPP 令牌
     */
    public Observable<UPPTokenResponse> fetchUppToken(Map params) {
        Map requestMap = joinRequest(params, "portal.app.fetchToken");
        return startScheduler(businessClient().fetchUppToken(requestMap));
    }

    /**
     * 提现
     */
    public Observable<BaseEntity> withdraw(Map params) {
        Map requestMap = joinRequest(params, "portal.app.withdraw");
        return startScheduler(businessClient().withdraw(requestMap));
    }

    /**
     * 查询Upp 用户信息
     */
    public Observable<UppInfoResponseBean> queryUppInfo(Map params) {
        Map requestMap = joinRequest(params, "portal.app.queryUppInfo");
        return startScheduler(businessClient().queryUppInfo(requestMap));
    }

    /**
     * 获取银行卡列表
     */
    public Observable<BankCardResponseBean> getBankCardList(Map params) {
        Map requestMap = joinRequest(params, "portal.app.getBankCardList");
        return startScheduler(businessClient().getBankCardList(requestMap));
    }

    /**
     * 查询提现额度
     */
    public Observable<CashLimitResponseBean> queryCashLimit(Map params) {
        // Unlike the other names here, this operation name has a third dotted segment; it must be
        // kept exactly as written.
        Map requestMap = joinRequest(params, "portal.app.withdraw.limit");
        return startScheduler(businessClient().queryCashLimit(requestMap));
    }

    /**
     * Retrofit interface with five methods that all POST the prepared map as the body to one
     * shared path; each method differs only in its response type.
     */
    interface WithdrawService {
        /*获取UPP 令牌*/
        @POST("/portal-app/app/unifyapi")
        Observable<UPPTokenResponse> fetchUppToken(@retrofit2.http.Body Map request);

        /**
         * 提现
         */
        @POST("/portal-app/app/unifyapi")
        Observable<BaseEntity> withdraw(@retrofit2.http.Body Map request);

        /**
         * 查询Upp 用户信息
         */
        @POST("/portal-app/app/unifyapi")
        Observable<UppInfoResponseBean> queryUppInfo(@retrofit2.http.Body Map request);

        /**
         * 获取银行卡列表
         */
        @POST("/portal-app/app/unifyapi")
        Observable<BankCardResponseBean> getBankCardList(@retrofit2.http.Body Map request);

        /**
         * 查询提现额度
         */
        @POST("/portal-app/app/unifyapi")
        Observable<CashLimitResponseBean> queryCashLimit(@retrofit2.http.Body Map request);
    }
}
