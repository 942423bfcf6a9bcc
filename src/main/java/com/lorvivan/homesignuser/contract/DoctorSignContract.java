/*
 * Groups two interfaces. DoctorSignView receives a hospital code with an auth code, or a plain
 * BaseRsp. DoctorSignPresenter receives a PersonListRsp of persons or an error text.
 */
package com.lorvivan.homesignuser.contract;

import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.PersonListRsp;

/** Booking: a hospital's departments. DoctorSignView sends the request, DoctorSignPresenter (the screen) gets the results. */
public interface DoctorSignContract {
    interface DoctorSignView {
        void showSignResult(String hsptcode, String authCode);

        void showResult(BaseRsp baseRsp);
    }

    interface DoctorSignPresenter {
        void onListLoaded(PersonListRsp rsp);

        void onError(String error);
    }
}
