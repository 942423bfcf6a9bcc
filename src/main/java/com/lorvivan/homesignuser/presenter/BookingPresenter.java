/*
 * Sends one booking request with twenty-three caller values plus a fixed event code, then filters
 * replies by that code before passing them to the view. The two calls are independent: whoever
 * receives the reply must call showResult.
 */
package com.lorvivan.homesignuser.presenter;

import com.lorvivan.homesignuser.api.AppointmentClient;
import com.lorvivan.homesignuser.contract.OrderContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.DoctorRsp;

/** Books a source (AppointmentClient.bookReg) for the time screen and hands it the result. */
public class BookingPresenter {
    /**
     * This tag goes on the request, and showResult drops any reply with a different event code, so
     * replies with another code are ignored.
     */
    private static final String EVENT_CODE = "SM_APPOINT_BOOK";
    private final OrderContract.SelectTimeView view;
    private final AppointmentClient api;

    public BookingPresenter(OrderContract.SelectTimeView view) {
        this.view = view;
        this.api = AppointmentClient.getInstance();
    }

    public void bookAppointment(String hospId, String sourceId, String merchId, String hsuDate, String pName, String pIdno,
                                String pMobilePhone, String pCardType, String pCardno, String hospName, String departId,
                                String doctorId, String departName, String sequence, String schedPeriod, String name,
                                String sex, String cardNo, String cardNoType, String idType, String idCard,
                                String sourceType, String scheduleId) {
        // The arguments are passed in declared order, so swapping two of these strings compiles
        // but sends the wrong values.
        api.bookReg(hospId, sourceId, merchId, hsuDate, pName, pIdno, pMobilePhone, pCardType, pCardno, hospName, departId,
                doctorId, departName, sequence, schedPeriod, name, sex, cardNo, cardNoType, idType, idCard, sourceType,
                scheduleId, EVENT_CODE);
    }

    public void showResult(BaseRsp rsp) {
        if (!EVENT_CODE.equals(rsp.getEventCode())) return;
        // A success that is not a DoctorRsp goes to showError with its message, the same as a
        // failure.
        if (rsp.isSuccess() && rsp instanceof DoctorRsp) {
            view.onBookingSuccess((DoctorRsp) rsp);
        } else {
            view.showError(rsp.getMessage());
        }
    }
}
