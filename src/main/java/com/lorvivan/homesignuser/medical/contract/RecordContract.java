package com.lorvivan.homesignuser.medical.contract;

import com.lorvivan.homesignuser.medical.entity.InHospitalRecord;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurancePay;
import com.lorvivan.homesignuser.medical.entity.PharmacyPay;

/**
 * 近期就诊记录
 */

public interface RecordContract {
    /**
     * One presenter serves four record screens; all results go to the same RecordView.
     */
    interface RecordPresenter {
        /**
         * 查询缴费记录
         *
         * @param idCard
         * @param yearMonth
         * @param queryType
         */
        void loadMedicalInsurancePay(String idCard, String yearMonth, int queryType);

        /**
         * 查询门诊收费数据
         *
         * @param idCard
         * @param startDate
         * @param endDate
         * @param queryType
         */
        void loadOutpatientPay(String idCard, String startDate, String endDate, int queryType);

        /**
         * 查询门诊购药收费数据
         *
         * @param idCard
         * @param startDate
         * @param endDate
         * @param queryType
         */
        void loadOutpatientDrugPay(String idCard, String startDate, String endDate, int queryType);

        /**
         * 查询住院就诊记录
         *
         * @param idCard
         * @param startDate
         * @param endDate
         * @param queryType
         */
        void loadInHospitalRecords(String idCard, String startDate, String endDate, int queryType);
    }

    /**
     * Outpatient fee and outpatient drug queries both arrive through showPharmacyPay.
     */
    interface RecordView {
        /**
         * 展示缴费记录信息
         *
         * @param data
         */
        void showInsurancePay(MedicalInsurancePay.Data data);

        /**
         * 展示药房收费记录详情
         *
         * @param data
         */
        void showPharmacyPay(PharmacyPay.Data data);

        /**
         * 展示住院就诊记录
         *
         * @param data inHospitalRecordAll
         */
        void showInHospitalRecords(InHospitalRecord.Data data);

        /**
         * 显示加载对话框
         */
        void showLoading();

        /**
         * 展示错误信息
         *
         * @param message error
         */
        void showError(String message);

        /**
         * Called first on every response and every network error, before any show or error method.
         */
        void hideLoading();
    }
}
