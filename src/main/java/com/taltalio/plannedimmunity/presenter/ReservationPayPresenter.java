/*
 * Submits a reservation payment. payReservation shows a dialog and sends the caller's map through
 * PaymentClient.pay. On a respCode of "000000" it passes the reply's param to afterPaySuccess.
 * Failures only show a toast, because the view has no payment error callback here.
 */
package com.taltalio.plannedimmunity.presenter;

import com.lorvivan.ehui.ui.mvp.presenter.BasePresenter;
import com.taltalio.plannedimmunity.entity.ReservationDetailEntity;
import com.taltalio.plannedimmunity.api2.PaymentClient;
import com.taltalio.plannedimmunity.util.StringUtils2;
import com.taltalio.plannedimmunity.view.ReservationPaymentView;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ReservationPayPresenter extends BasePresenter<ReservationPaymentView> {

    public ReservationPayPresenter() {

    }

    public void payReservation(Map map) {
        getView().showDialog();
        Disposable disposable = new PaymentClient().pay(map).subscribe(new Consumer<ReservationDetailEntity>() {
            @Override
            public void accept(ReservationDetailEntity entity) throws Exception {
                getView().dismissDialog();
                if (entity == null) {
                    // A null reply shows a fixed failure message.
                    getView().showToast("支付操作失败");
                    return;
                }
                if ("000000".equals(entity.getRespCode())) {
                    getView().afterPaySuccess(entity.getParam());
                }else if(!StringUtils2.isEmpty(entity.getRespMsg())){
                    if (getView() != null) {
                        getView().showToast(entity.getRespMsg());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getView().dismissDialog();
                if (getView() != null) {
                    // A thrown error shows its own message through the view's toast.
                    getView().showToast(throwable.getMessage());
                }
            }
        });
        getView().bind2Lifecycle(disposable);
    }
}
