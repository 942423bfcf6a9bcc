/*
 * Loads the reservation list for a ReservationListView through VaccinationRecordClient. No dialog
 * is shown before the request, but each callback dismisses one. A respCode of "000000" passes the
 * reply's param to showReservationList. A null reply, a thrown error, or a failure code with a
 * non-empty respMsg shows a toast and calls afterReservationListError.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.ReservationListEntity;
import com.taltalio.plannedimmunity.api2.VaccinationRecordClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.ReservationListView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReservationListPresenter extends BasePresenter<ReservationListView> {

    public ReservationListPresenter() {

    }

    public void getReservationList(Map map) {
        Disposable disposable = new VaccinationRecordClient().listVaccinationRecord(map)
                .subscribe(new Consumer<ReservationListEntity>() {
                    @Override
                    public void accept(ReservationListEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            // A null reply shows a fixed failure message before the error callback
                            // runs.
                            getView().showToast("获取预约列表失败");
                            getView().afterReservationListError();
                            return;
                        }
                        if ("000000".equals(entity.getRespCode())) {
                            if (getView() != null) {
                                getView().showReservationList(entity.getParam());
                            }
                        } else if (!StringUtils2.isEmpty(entity.getRespMsg())) {
                            if (getView() != null) {
                                getView().showToast(entity.getRespMsg());
                            }
                            getView().afterReservationListError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getView().dismissDialog();
                        getView().afterReservationListError();
                        if (getView() != null) {
                            getView().showToast(throwable.getMessage());
                        }
                    }
                });
        // The presenter does not hold the Disposable; bind2Lifecycle on the view receives it.
        getView().bind2Lifecycle(disposable);
    }
}
