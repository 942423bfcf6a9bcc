/*
 * Response payload holding the electronic health card's QR code content as a single string,
 * wrapped through BaseEntity's data type parameter.
 */
package com.valterio.healthcard.cardlib.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

/**
 * 电子健康卡二维码
 */
public class EhcQrCodeResponseEntity extends BaseEntity<EhcQrCodeResponseEntity.QrCodeData> {

    public static class QrCodeData {
        private String qrCode;

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }
    }
}
