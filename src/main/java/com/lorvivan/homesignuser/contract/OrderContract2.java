/*
 * OrderView takes a paged list query keyed by organization code and ID card, plus a second call
 * whose parameters include a cancel type and reason, and a BaseRsp. OrderPresenter frames the work
 * with showLoading and onComplete. It then reports an OrderListRsp, an empty result, or one of two
 * error texts.
 */
package com.lorvivan.homesignuser.contract;

import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;

/** Booking: my bookings and cancelling one. OrderView sends the requests, OrderPresenter (the screen) gets the results. */
public interface OrderContract2 {
    interface OrderView {
        void requestOrderList(String orgCode, String idCard, String pagenow, String pagesize, String publicid);

        void searchOrders(String orgCode, String schId, String userId, String ptPhone, String cancelType,
                          String cancelReason, String publicId, String regId);

        void showResult(BaseRsp baseRsp);
    }

    interface OrderPresenter {
        void showLoading();

        void onComplete();

        void onOrdersLoaded(OrderListRsp rsp);

        void onError(String error);

        void onFailure(String error);

        void onEmpty(String error);
    }
}
