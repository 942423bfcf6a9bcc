/*
 * Requests a hospital's department list through the shared AppointmentClient and, when a reply
 * tagged with the matching event code reaches showResult, hands it to the held contract object as
 * a list or as an error message.
 */
package com.lorvivan.homesignuser.presenter;

import com.lorvivan.homesignuser.api.AppointmentClient;
import com.lorvivan.homesignuser.contract.DoctorSignContract;
import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.PersonListRsp;

public class DepartmentPresenter implements DoctorSignContract.DoctorSignView {
    private DoctorSignContract.DoctorSignPresenter view;
    private AppointmentClient api;

    public DepartmentPresenter(DoctorSignContract.DoctorSignPresenter presenter) {
        this.view = presenter;
        api = AppointmentClient.getInstance();
    }

    @Override
    public void showSignResult(String hsptcode, String authCode) {
        String eventCode = "SM_APPOINT_DEPARTMENT";
        // The request is tagged with the same event code that showResult filters on, so its reply
        // can be picked out from others.
        api.getSpecialtyList(hsptcode, authCode, eventCode);
    }

    @Override
    public void showResult(BaseRsp baseRsp) {
        String eventCode = "SM_APPOINT_DEPARTMENT";
        if (eventCode.equals(baseRsp.getEventCode())) {
            if (baseRsp.isSuccess()) {
                PersonListRsp listRsp = (PersonListRsp) baseRsp;
                view.onListLoaded(listRsp);
            } else {
                view.onError(baseRsp.getMessage());
            }
        }
    }
}
