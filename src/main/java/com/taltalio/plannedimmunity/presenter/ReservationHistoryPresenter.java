/*
 * Loads reservation history for a ReservationListRefreshView through VaccinationRecordListClient.
 * No dialog is shown before the request, although the callbacks dismiss one. A respCode of
 * "000000" passes the reply's param to showReservationList. A null reply, a thrown error, or a
 * failure code with a non-empty respMsg shows a toast and calls afterReservationListError.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.ReservationListEntity;
import com.taltalio.plannedimmunity.api2.VaccinationRecordListClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.ReservationListRefreshView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReservationHistoryPresenter extends BasePresenter<ReservationListRefreshView> {

    public ReservationHistoryPresenter() {

    }

    public void getReservationHistory(Map map) {
        Disposable disposable = new VaccinationRecordListClient().listVaccinationRecord(map)
                .subscribe(new Consumer<ReservationListEntity>() {
                    @Override
                    public void accept(ReservationListEntity entity) throws Exception {
                        getView().dismissDialog();
                        if (entity == null) {
                            // A null reply shows a fixed failure message before the error
                            // callback.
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
        // The Disposable goes to the view's bind2Lifecycle; the presenter keeps no reference to
        // it.
        getView().bind2Lifecycle(disposable);
    }
}
