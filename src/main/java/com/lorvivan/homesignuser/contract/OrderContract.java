/*
 * One callback interface: a DoctorRsp on a successful booking, or an error text.
 */
package com.lorvivan.homesignuser.contract;

import com.lorvivan.homesignuser.contract.entity.DoctorRsp;

/** Booking: take a source. The screen gets the booking's result. */
public interface OrderContract {
    interface SelectTimeView {
        void onBookingSuccess(DoctorRsp doctorRsp);

        void showError(String error);
    }
}
