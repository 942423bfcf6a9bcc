/*
 * Presenter for the insurance overview. Each load method hands an idCard to the shared
 * MedicalApiClient along with an Observer, and that Observer turns the reply into a call on the
 * view. Account, info and pay replies arrive already decoded and are routed by isSuccess and by
 * the data's msg. The card status reply arrives as raw JSON text and is parsed here with Gson,
 * falling back to an error shape. The three typed Observers are fields created once per presenter
 * and reused on every load, while loadCardStatus makes a new Observer each time.
 */
package com.lorvivan.homesignuser.medical.presenter;

import com.google.gson.Gson;
import com.lorvivan.homesignuser.medical.contract.InsuranceContract;
import com.lorvivan.homesignuser.medical.entity.ErrorRsp;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceAccount;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceInfo;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurancePay;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceRsp;
import com.lorvivan.homesignuser.medical.network.MedicalApiClient;

import rx.Observer;

/**
 * 医保数据
 */

public class InsurancePresenterImpl implements InsuranceContract.InsurancePresenter {
    private InsuranceContract.InsuranceView view;
    private MedicalApiClient apiClient;

    public InsurancePresenterImpl(InsuranceContract.InsuranceView view) {
        this.view = view;
        apiClient = MedicalApiClient.getInstance();
    }

    @Override
    public void loadAccount(String idCard, int queryType) {
        apiClient.fetchAccount(idCard, queryType, accountCallback);
    }

    @Override
    public void loadInsuranceInfo(String idCard, int queryType) {
        apiClient.fetchInsuranceInfo(idCard, queryType, infoCallback);
    }

    @Override
    public void loadInsurancePay(String idCard, String yearMonth, int queryType) {
        apiClient.fetchInsurancePay(idCard, yearMonth, queryType, payCallback);
    }

    @Override
    public void loadCardStatus(String idCard) {
        apiClient.fetchCardStatus(idCard, new Observer<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any failure Rx delivers, transport or otherwise, shows the fixed network
                // message.
                view.showCardError("网络不给力，请检查网络设置");
            }

            @Override
            public void onNext(String o) {
                handleCardStatus(o);
            }

            public void handleCardStatus(String medicalInsuranceRsp) {
                // 解析失败时按错误响应解析
                try {
                    MedicalInsuranceRsp rsp = new Gson().fromJson(medicalInsuranceRsp, MedicalInsuranceRsp.class);
                    // Only the first list element is shown. Null data, an empty list, JSON that
                    // does not fit MedicalInsuranceRsp, or an exception from showCardStatus all
                    // throw and send control to the catch.
                    view.showCardStatus(rsp.getData().getList().get(0));
                } catch (Exception e){
                    // Re-reads the same text as ErrorRsp. If the text fits neither shape, this
                    // parse or getData() throws out of onNext.
                    ErrorRsp errorRsp = new Gson().fromJson(medicalInsuranceRsp, ErrorRsp.class);
                    view.showCardError(errorRsp.getData().getMsg());
                }

            }
        });
    }

    /**
     * Built with the raw Observer type, so onNext receives Object and casts it. The field's
     * generic type is what fetchAccount checks at compile time.
     */
    Observer<MedicalInsuranceAccount> accountCallback = new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onNext(Object account) {
            handleAccount((MedicalInsuranceAccount) account);
        }

        // Cases: a success with no data msg shows the account. A success carrying the fixed
        // no-data msg shows that text as an error. A failed reply shows the top-level msg. Any
        // other data msg, or a null account, reaches no view method.
        public void handleAccount(MedicalInsuranceAccount account) {
            if (account != null) {
                if (account.isSuccess()) {
                    if (account.getData().getMsg() == null) {
                        view.showAccount(account.getData());
                    } else if (account.getData().getMsg().equals("查不到数据")) {
                        view.showAccountError("查不到数据");
                    }
                } else {
                    view.showAccountError(account.getMsg());
                }

            }
        }
    };

    Observer<MedicalInsuranceInfo> infoCallback = new Observer() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Object medicalInsuranceInfo) {
            handleInfo((MedicalInsuranceInfo) medicalInsuranceInfo);
        }

        // Routes the same way as handleAccount, but recognizes two no-record messages and passes
        // each unchanged to showInfoError.
        public void handleInfo(MedicalInsuranceInfo medicalInsuranceInfo) {
            if (medicalInsuranceInfo != null) {
                if (medicalInsuranceInfo.isSuccess()) {
                    if (medicalInsuranceInfo.getData().getMsg() == null) {
                        view.showInsuranceInfo(medicalInsuranceInfo.getData());
                    } else if (medicalInsuranceInfo.getData().getMsg().equals("找不到个人参保信息")) {
                        view.showInfoError("找不到个人参保信息");
                    } else if (medicalInsuranceInfo.getData().getMsg().equals("查不到个人参保信息查询")) {
                        view.showInfoError("查不到个人参保信息查询");
                    }
                } else {
                    view.showInfoError(medicalInsuranceInfo.getMsg());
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
            // Transport or decoding failures show the fixed network message.
            view.showPayError("网络不给力，请检查网络设置");
        }

        @Override
        public void onNext(Object medicalInsurancePay) {
            handlePay((MedicalInsurancePay) medicalInsurancePay);
        }

        // The data msg is not checked here, so every successful reply goes to showInsurancePay,
        // even one carrying a no-record msg.
        public void handlePay(MedicalInsurancePay medicalInsurancePay) {
            if (medicalInsurancePay != null) {
                if (medicalInsurancePay.isSuccess()) {
                    view.showInsurancePay(medicalInsurancePay.getData());
                } else {
                    view.showPayError(medicalInsurancePay.getMsg());
                }

            }
        }
    };
}
