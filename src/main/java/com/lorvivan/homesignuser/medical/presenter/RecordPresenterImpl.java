/*
 * Presenter for the recent-visits screen, with four list queries: in-hospital records, outpatient
 * charges, outpatient drug charges and insurance payments. Each load shows the loading dialog and
 * hands the request to MedicalApiClient with one of three Observer fields created once per
 * presenter. The two outpatient queries share pharmacyCallback, because both replies decode to
 * PharmacyPay and end in showPharmacyPay, so the callback does not tell the view which query
 * answered. Each callback hides the dialog before reporting data or a message.
 */
package com.lorvivan.homesignuser.medical.presenter;

import android.content.Context;

import com.lorvivan.homesignuser.medical.contract.RecordContract;
import com.lorvivan.homesignuser.medical.entity.InHospitalRecord;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurancePay;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;
import com.lorvivan.homesignuser.medical.network.MedicalApiClient;
import com.lorvivan.homesignuser.medical.tool.InsurancePrefs;

import rx.Observer;

/**
 * 近期就诊记录
 */

public class RecordPresenterImpl implements RecordContract.RecordPresenter {
    private RecordContract.RecordView view;
    private MedicalApiClient apiClient;
    private int contextCode;
    private int pageSize = 20;
    private int pageNo = 0;

    public RecordPresenterImpl(RecordContract.RecordView view) {
        this.view = view;
        apiClient = MedicalApiClient.getInstance();
        // Casts the view to Context, so the view passed in must be an Android Context, such as an
        // Activity, or the constructor throws ClassCastException.
        contextCode = InsurancePrefs.getQueryType(((Context) view));
    }

    @Override
    public void loadInHospitalRecords(String idCard, String startDate, String endDate, int queryType) {
        // Each load shows the loading dialog before sending; every response or failure hides it
        // again.
        view.showLoading();
        apiClient.fetchInHospitalRecords(idCard,startDate,endDate,queryType, recordCallback);
    }

    @Override
    public void loadOutpatientDrugPay(String idCard, String startDate, String endDate, int queryType) {
        view.showLoading();
        apiClient.fetchOutpatientDrugPay(idCard,startDate,endDate,queryType, pharmacyCallback);
    }

    @Override
    public void loadOutpatientPay(String idCard, String startDate, String endDate, int queryType) {
        view.showLoading();
        apiClient.fetchOutpatientPay(idCard,startDate,endDate,queryType, pharmacyCallback);
    }

    @Override
    public void loadMedicalInsurancePay(String idCard, String yearMonth, int queryType) {
        view.showLoading();
        apiClient.fetchInsurancePay(idCard,yearMonth,queryType, payCallback);
    }

    Observer<InHospitalRecord> recordCallback = new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showError("网络不给力，请检查网络设置");
        }

        @Override
        public void onNext(Object record) {
            handleInHospitalRecord((InHospitalRecord) record);
        }

        // A non-null data msg of any kind counts as an error and goes to showError with an empty
        // text, not the server's message. A success value other than "true" shows the top-level
        // msg.
        public void handleInHospitalRecord(InHospitalRecord record) {
            view.hideLoading();
            if(record!=null) {
                if (record.getSuccess().equals("true")) {
                    if (record.getData().getMsg() == null) {
                        view.showInHospitalRecords(record.getData());
                    } else {
                        view.showError("");
                    }
                } else {
                    view.showError(record.getMsg());
                }
            }
        }
    };


    Observer<PharmacyPay> pharmacyCallback = new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showError("网络不给力，请检查网络设置");
        }

        @Override
        public void onNext(Object pay) {
            handlePharmacyPay((PharmacyPay) pay);

        }

        // Either outpatient no-record message is passed on to showError. Any other non-null data
        // msg only hides the dialog, and a success value other than "true" shows the top-level
        // msg.
        public void handlePharmacyPay(PharmacyPay pharmacyPay) {
            view.hideLoading();
            if (pharmacyPay != null) {
                if(pharmacyPay.getSuccess().equals("true")) {
                    if (pharmacyPay.getData().getMsg() == null) {
                        view.showPharmacyPay(pharmacyPay.getData());
                    } else if (pharmacyPay.getData().getMsg().equals("查无购药收费记录") || pharmacyPay.getData().getMsg().equals("查无门诊收费记录")) {
                        view.showError(pharmacyPay.getData().getMsg());
                    }

                } else {
                    view.showError(pharmacyPay.getMsg());
                }

            }

        }
    };

    Observer<MedicalInsurancePay> payCallback = new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            view.hideLoading();
            view.showError("网络不给力，请检查网络设置");
        }

        @Override
        public void onNext(Object pay) {
            handleInsurancePay((MedicalInsurancePay) pay);
        }

        // Unlike the pay callback in InsurancePresenterImpl, this one checks the data msg. With no
        // msg the records are shown, the fixed no-payment-record msg becomes an error, and any
        // other msg only hides the dialog.
        public void handleInsurancePay(MedicalInsurancePay medicalInsurancePay) {
            view.hideLoading();
            if (medicalInsurancePay != null) {
                if(medicalInsurancePay.isSuccess()){
                    if(medicalInsurancePay.getData().getMsg() == null){
                        view.showInsurancePay(medicalInsurancePay.getData());
                    } else if(medicalInsurancePay.getData().getMsg().equals("找不到缴费划拨信息")){
                        view.showError(medicalInsurancePay.getData().getMsg());
                    }
                } else {
                    view.showError(medicalInsurancePay.getMsg());
                }

            }
        }
    };
}
