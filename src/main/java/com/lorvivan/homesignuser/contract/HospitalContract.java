/*
 * HospitalView takes a paged query by province code, name and organization code, with page number
 * and size passed as strings, plus a BaseRsp result. HospitalPresenter gets a HospitalRsp list, a
 * DetailRsp carrying a patient code, or one of two error texts.
 */
package com.lorvivan.homesignuser.contract;

import com.lorvivan.homesignuser.contract.entity.BaseRsp;
import com.lorvivan.homesignuser.contract.entity.DetailRsp;
import com.lorvivan.homesignuser.contract.entity.HospitalRsp;

/** Booking: choose the hospital. HospitalView sends the requests, HospitalPresenter (the screen) gets the results. */
public interface HospitalContract {
    interface HospitalView {
        /** Fetches the booking service token. */
        void showProgress();

        void requestHospitals(String provinceCode, String name, String organizationCode, String pagenow, String pagesize);

        void showResult(BaseRsp rsp);
    }

    interface HospitalPresenter {
        void onHospitalsLoaded(HospitalRsp rsp);

        void onError(String msg);

        void onHospitalDetailLoaded(DetailRsp rsp);

        void onFailure(String error);
    }
}
