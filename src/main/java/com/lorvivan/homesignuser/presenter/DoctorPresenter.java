/*
 * Requests a doctor list through an AppointmentClient and routes the matching reply back to the
 * held contract object, calling onFinish before reporting either the loaded doctors or an error
 * message.
 */
package com.lorvivan.homesignuser.presenter;

import com.lorvivan.homesignuser.api.AppointmentClient;
import com.lorvivan.homesignuser.contract.ReassignDoctorContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;

public class DoctorPresenter implements ReassignDoctorContract.ReassignDoctorView {

    private ReassignDoctorContract.ReassignDoctorPresenter view;
    private AppointmentClient api;
    private String doctorId;

    public DoctorPresenter(ReassignDoctorContract.ReassignDoctorPresenter view, String doctorId) {
        this.view = view;
        this.doctorId = doctorId;
        // Unlike the other presenters, this one builds its own client instead of calling
        // getInstance.
        this.api =new AppointmentClient();
    }

    //获取改签后医生列表
    @Override
    public void submitReassign(String Organization, String deptid, String publicid, String pagenow, String pagesize) {
        this.view.onSuccess();
        // The event code includes doctorId, e.g. doctorId "12" gives "SM_APPOINT_DOCTOR12", so
        // each presenter only accepts replies to its own request; a null doctorId yields the
        // suffix "null".
        String eventCode = "SM_APPOINT_DOCTOR" + doctorId;
        api.getDoctorList(Organization, deptid, publicid, pagenow, pagesize, eventCode);
    }

    @Override
    public void showResult(BaseRsp baseRsp) {
        String eventCode = "SM_APPOINT_DOCTOR" + doctorId;
        if (eventCode.equals(baseRsp.getEventCode())) {
            view.onFinish();
            if (baseRsp.isSuccess()) {
                ReDoctorRsp rsp = (ReDoctorRsp) baseRsp;
                view.onDoctorsLoaded(rsp);
            } else {
                view.onSubmitError(baseRsp.getMessage());
            }
        }
    }

}
