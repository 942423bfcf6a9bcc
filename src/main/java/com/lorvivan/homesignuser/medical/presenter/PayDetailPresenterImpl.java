/*
 * Presenter for the hospital bill screen. Each load shows the loading dialog, starts one
 * MedicalApiClient query with a fresh Observer, and routes the reply to the view. loadPharmacyPay
 * fetches a stay's bill list by serialNo. loadInHospitalPayDetail fetches a bill's item lines by
 * billNo and passes the caller's paging values through. Both callbacks compare the reply's success
 * field with the string "true", so any other value takes the failure branch.
 */
package com.lorvivan.homesignuser.medical.presenter;

import com.lorvivan.homesignuser.medical.contract.PayDetailContract;
import com.lorvivan.homesignuser.medical.entity.InHospitalPayDetail;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;
import com.lorvivan.homesignuser.medical.network.MedicalApiClient;

import rx.Observer;

/**
 * 开单明细
 */

public class PayDetailPresenterImpl implements PayDetailContract.PayDetailPresenter {
    private PayDetailContract.PayDetailView view;
    private MedicalApiClient apiClient;

    public PayDetailPresenterImpl(PayDetailContract.PayDetailView view) {
        this.view = view;
        apiClient = MedicalApiClient.getInstance();
    }

    @Override
    public void loadPharmacyPay(String serialNo, int queryType) {
        // The loading dialog is shown before the request; every response or failure hides it
        // again.
        view.showLoading();
        apiClient.fetchInHospitalPharmacyPay(serialNo,queryType, new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();
                view.showError("网络不给力，请检查网络设置");
            }

            @Override
            public void onNext(Object o) {
                handlePharmacyPay((PharmacyPay) o);
            }

            // Routing: success "true" with no data msg shows the list. The no-record data msg is
            // passed to showError. Any other data msg only leaves the dialog hidden. A success
            // value other than "true" shows the top-level msg.
            public void handlePharmacyPay(PharmacyPay pharmacyPay) {
                view.hideLoading();

                if (pharmacyPay != null) {
                    if (pharmacyPay.getSuccess().equals("true")) {
                        if (pharmacyPay.getData().getMsg() == null) {
                            view.showPharmacyPay(pharmacyPay.getData());
                        } else if (pharmacyPay.getData().getMsg().equals("查无住院收费记录")) {
                            view.showError(pharmacyPay.getData().getMsg());
                        }

                    } else {
                        view.showError(pharmacyPay.getMsg());
                    }

                }
            }
        });
    }

    @Override
    public void loadInHospitalPayDetail(String billNo, int pageSize, int pageNo, int queryType) {
        view.showLoading();
        apiClient.fetchInHospitalPayDetail(billNo, pageSize, pageNo, queryType, new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.hideLoading();

                // Transport failures go through showError, while an unsuccessful reply below goes
                // through showDetailError, so the view receives the two kinds of failure through
                // different methods.
                view.showError("网络不给力，请检查网络设置");
            }

            @Override
            public void onNext(Object o) {
                handleInHospitalPayDetail((InHospitalPayDetail) o);
            }

            public void handleInHospitalPayDetail(InHospitalPayDetail inHospitalPayDetail) {
                view.hideLoading();

                if (inHospitalPayDetail != null) {
                    // This callback has no data-msg check: any reply whose success is "true" is
                    // shown as it is.
                    if (inHospitalPayDetail.getSuccess().equals("true")) {
                        view.showInHospitalPayDetail(inHospitalPayDetail.getData());
                    } else {
                        view.showDetailError(inHospitalPayDetail.getMsg());
                    }

                }
            }
        });
    }
}
