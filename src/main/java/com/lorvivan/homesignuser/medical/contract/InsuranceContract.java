/*
 * Defines both sides of the insurance overview screen: a presenter that starts the account,
 * enrollment-info, pay and card-status queries for an ID card number, and a view that receives
 * what comes back. Each load method answers asynchronously through the view. The decoded Data
 * object goes to the matching show method, and a message text goes to the matching error method.
 */
package com.lorvivan.homesignuser.medical.contract;

import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceAccount;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceInfo;
import com.lorvivan.homesignuser.medical.entity.MedicalInsurancePay;
import com.lorvivan.homesignuser.medical.entity.MedicalInsuranceRsp;
import com.lorvivan.homesignuser.medical.entity.SyncRsp;

/**
 * 医保数据
 */

public interface InsuranceContract {
    interface InsurancePresenter {
        /**
         * 加载账户余额数据
         *
         * @param idCard
         * @param queryType
         */
        void loadAccount(String idCard, int queryType);

        /**
         * 加载参保信息数据
         *
         * @param idCard
         * @param queryType
         */
        void loadInsuranceInfo(String idCard, int queryType);

        /**
         * 加载缴费数据
         *
         * @param idCard
         * @param queryType
         */
        void loadInsurancePay(String idCard, String yearMonth, int queryType);

        /**
         * 加载医保卡状态数据
         *
         * @param idCard
         */
        void loadCardStatus(String idCard);
    }

    interface InsuranceView {
        /**
         * 展示账户余额信息
         *
         * @param data account
         */
        void showAccount(MedicalInsuranceAccount.Data data);

        /**
         * 展示参保信息
         *
         * @param data insuranceInfo
         */
        void showInsuranceInfo(MedicalInsuranceInfo.Data data);

        /**
         * 展示缴费扣费信息
         *
         * @param data insurancePay
         */
        void showInsurancePay(MedicalInsurancePay.Data data);

        /**
         * 展示医保卡状态信息
         *
         * @param data cardStatus
         */
        void showCardStatus(MedicalInsuranceRsp.Data.MedicalInsurance data);

        /**
         * 更新成功提示
         *
         * @param syncRsp
         */
        void showSyncResult(SyncRsp syncRsp);


        /**
         * InsurancePresenterImpl passes the server's msg, or a fixed no-data text, when the
         * account query returns no balance.
         */
        void showAccountError(String message);

        void showInfoError(String message);

        /**
         * Receives the fixed network text when the request fails, or the server's msg when the
         * reply is unsuccessful.
         */
        void showPayError(String message);

        /**
         * Receives the fixed network text when the request fails, or the msg read from the
         * error-shaped card status reply.
         */
        void showCardError(String message);

        void showSyncError(String message);
    }
}
