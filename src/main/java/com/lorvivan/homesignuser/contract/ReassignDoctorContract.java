/*
 * ReassignDoctorView takes a paged query by organization and department id, with page values as
 * strings, plus a BaseRsp. ReassignDoctorPresenter receives a ReDoctorRsp list, success, finish,
 * or a submit error text.
 */
package com.lorvivan.homesignuser.contract;

import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.ReDoctorRsp;

/** Booking: a department's doctors. ReassignDoctorView sends the request, ReassignDoctorPresenter (the page) gets the results. */
public interface ReassignDoctorContract {
    interface ReassignDoctorView {
        void submitReassign(String organization, String deptid, String publicid, String pagenow, String pagesize);

        void showResult(BaseRsp baseRsp);
    }

    interface ReassignDoctorPresenter {
        void onSuccess();

        void onFinish();

        void onDoctorsLoaded(ReDoctorRsp rsp);

        void onSubmitError(String error);
    }
}
