/*
 * Sends login and hospital-list requests through the shared AppointmentClient, each tagged with an
 * event code, and in showResult routes replies by that code to the held contract object.
 * dispatchEvent tags a response with a code and posts it on the default EventBus.
 */
package com.lorvivan.homesignuser.presenter;

import com.lorvivan.homesignuser.api.AppointmentClient;
import com.lorvivan.homesignuser.contract.HospitalContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.DetailRsp;
import com.lorvivan.homesignuser.contract.entity.HospitalRsp;

import org.greenrobot.eventbus.EventBus;

public class HospitalPresenter implements HospitalContract.HospitalView {

    private HospitalContract.HospitalPresenter view;
    private AppointmentClient api;

    public HospitalPresenter(HospitalContract.HospitalPresenter view) {
        this.view = view;
        this.api = AppointmentClient.getInstance();
    }

    @Override
    public void showProgress() {
        // Replies to this login request come back under SM_APPOINT_TOKEN and are handled by the
        // second branch of showResult.
        String eventCode = "SM_APPOINT_TOKEN";
        api.login(eventCode);
    }


    /**
     * The event code is set before posting so that receivers filtering on getEventCode can match
     * the response.
     */
    public void dispatchEvent(String eventCode, BaseRsp rsp) {
        rsp.setEventCode(eventCode);
        EventBus.getDefault().post(rsp);
    }

    //获取医院列表
    @Override
    public void requestHospitals(String provinceCode,
                                 String name,
                                 String organizationCode,
                                 String pagenow,
                                 String pagesize) {
        String eventCode = "SM_APPOINT_HOSPITAL";
        api.getHospitalList(provinceCode, name, organizationCode, pagenow, pagesize, eventCode);
    }

    @Override
    public void showResult(BaseRsp rsp) {
        String eventCode0 = "SM_APPOINT_HOSPITAL";
        String tokenEventCode = "SM_APPOINT_TOKEN";

        if (eventCode0.equals(rsp.getEventCode())) {
            // The cast happens before the success check, so failure replies under this code must
            // also be HospitalRsp instances or a ClassCastException is thrown; replies with any
            // other code are ignored.
            HospitalRsp hospitalRsp = (HospitalRsp) rsp;
            if (hospitalRsp.isSuccess()) {
                view.onHospitalsLoaded(hospitalRsp);
            } else {
                view.onError(hospitalRsp.getMessage());
            }
        } else if (tokenEventCode.equals(rsp.getEventCode())) {
            DetailRsp detailRsp = (DetailRsp) rsp;
            if (detailRsp.isSuccess()) {
                view.onHospitalDetailLoaded(detailRsp);
            } else {
                view.onFailure(detailRsp.getMessage());
            }
        }
    }
}
