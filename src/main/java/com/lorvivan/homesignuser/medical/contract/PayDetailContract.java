package com.lorvivan.homesignuser.medical.contract;

import com.lorvivan.homesignuser.medical.entity.InHospitalPayDetail;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;

/**
 * 开单明细
 */

public interface PayDetailContract {
    /**
     * Results come back only through PayDetailView callbacks, never as return values.
     */
    interface PayDetailPresenter {
        /**
         * 查询住院收费清单数据
         *
         * @param serialNo
         * @param queryType
         */
        void loadPharmacyPay(String serialNo, int queryType);

        /**
         * 查询住院收费清单明细数据
         *
         * @param billNo
         * @param pageSize
         * @param pageNo
         * @param queryType
         */
        void loadInHospitalPayDetail(String billNo, int pageSize, int pageNo, int queryType);
    }

    /**
     * Implemented by the bill screen. Every response or failure calls hideLoading first,
     * then one show or error method.
     */
    interface PayDetailView {
        /**
         * 显示住院收费清单信息
         *
         * @param data pharmacyPayAll
         */
        void showPharmacyPay(PharmacyPay.Data data);

        /**
         * 显示住院收费清单明细信息
         *
         * @param data inHospitalPayDetailAll
         */
        void showInHospitalPayDetail(InHospitalPayDetail.Data data);

        /**
         * 显示加载对话框
         */
        void showLoading();

        /**
         * 显示错误信息
         *
         * @param errorMsg
         */
        void showError(String errorMsg);


        /**
         * Receives failures of the detail query only; bill list failures go to showError.
         */
        void showDetailError(String errorMsg);

        /**
         * Called first on every response and every network error.
         */
        void hideLoading();


    }
}
