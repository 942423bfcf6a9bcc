/*
 * Submits an appointment request through AppointmentClient.makeAppointment and reports the result
 * to a ReservationView. getReservationDetail shows a dialog, subscribes, dismisses the dialog in
 * both consumers, and binds the Disposable to the view. Every outcome ends in exactly one of
 * afterReserveSuccess or afterReserveFail.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;
import com.taltalio.plannedimmunity.api2.AppointmentClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.ReservationView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReservationPresenter extends BasePresenter<ReservationView> {

    /**
     * The map is sent unchanged. A reply with respCode "000000" yields afterReserveSuccess with
     * the reply's param.
     */
    public void getReservationDetail(Map map) {
        getView().showDialog();
        Disposable disposable = new AppointmentClient().makeAppointment(map)
                .subscribe(new Consumer<ReservationDetailEntity>() {
                    @Override
                    public void accept(ReservationDetailEntity detail) throws Exception {
                        getView().dismissDialog();
                        // A null reply calls afterReserveFail and shows a fixed failure toast,
                        // then returns before the code is read.
                        if (detail == null) {
                            getView().afterReserveFail();
                            getView().showToast("预约失败");
                            return;
                        }
                        if ("000000".equals(detail.getRespCode())) {
                            getView().afterReserveSuccess(detail.getParam());
                        } else {
                            // A non-success code always reports failure to the view; respMsg is
                            // toasted only if it is non-empty.
                            getView().afterReserveFail();
                            if (!StringUtils2.isEmpty(detail.getRespMsg())
                                    && getView() != null) {
                                getView().showToast(detail.getRespMsg());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        // A thrown error also calls afterReserveFail, so the view is never left
                        // waiting after the dialog closes.
                        getView().afterReserveFail();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        getView().bind2Lifecycle(disposable);
    }
}
