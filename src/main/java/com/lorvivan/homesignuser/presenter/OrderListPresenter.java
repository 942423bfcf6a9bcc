/*
 * Sends order-list and booking-cancel requests through the shared AppointmentClient, each under
 * its own event code, and in showResult picks out the replies by code; both paths show loading
 * when the request goes out and call onComplete when the matching reply arrives, before reporting
 * the outcome.
 */
package com.lorvivan.homesignuser.presenter;

import com.lorvivan.homesignuser.api.AppointmentClient;
import com.lorvivan.homesignuser.contract.OrderContract2;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.OrderListRsp;

public class OrderListPresenter implements OrderContract2.OrderView {

    private OrderContract2.OrderPresenter view;
    private AppointmentClient api;

    public OrderListPresenter(OrderContract2.OrderPresenter view) {
        this.view = view;
        api = AppointmentClient.getInstance();
    }

    @Override
    public void requestOrderList(String orgCode,
                                 String idCard,
                                 String pagenow,
                                 String pagesize,
                                 String publicid) {
        // showLoading is called before every order-list request is sent.
        view.showLoading();
        String eventCode = "SM_APPOINT_ORDERLIST";
        // pagenow and pagesize are passed through as strings unchanged; no paging arithmetic
        // happens here.
        api.getOrderList(orgCode, idCard, pagenow, pagesize, publicid, eventCode);
    }

    @Override
    public void searchOrders(String orgCode,
                             String sch_Id,
                             String userId,
                             String ptPhone,
                             String cancelType,
                             String cancelReason,
                             String publicId,
                             String reg_Id) {
        // showLoading is also called before every cancel request is sent.
        view.showLoading();
        // This event code must stay identical to eventCode2 in showResult, or cancel replies would
        // be ignored.
        String eventCode = "SM_APPOINT_CANCLE";
        api.cancelBook(orgCode, sch_Id, userId, ptPhone, cancelType, cancelReason, publicId, reg_Id, eventCode);
    }

    @Override
    public void showResult(BaseRsp baseRsp) {
        String eventCode="SM_APPOINT_ORDERLIST";
        String eventCode2="SM_APPOINT_CANCLE";
        if (eventCode.equals(baseRsp.getEventCode())) {
            // onComplete runs before the success check, so loading ends for failures as well as
            // successes.
            view.onComplete();
            if (baseRsp.isSuccess()) {
                // The cast only happens on success, so failed list replies need not be
                // OrderListRsp.
                OrderListRsp orderListRsp = (OrderListRsp) baseRsp;
                view.onOrdersLoaded(orderListRsp);
            } else {
                view.onError(baseRsp.getMessage());
            }
        } else if (eventCode2.equals(baseRsp.getEventCode())) {
            view.onComplete();
            if (baseRsp.isSuccess()) {
                view.onFailure("取消成功");
            } else {
                view.onEmpty(baseRsp.getMessage());
            }
        }
    }
}
