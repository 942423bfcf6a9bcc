/*
 * Response wrapper for the card-record poll, whose data carries a result code, a message and one
 * CardRecordItem. EhcCardActivity.showCardRecord toasts the message when the code is "01" and asks
 * for a new QR code whatever the code is.
 */
package com.valterio.healthcard.cardlib.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

public class CardRecordEntity extends BaseEntity<CardRecordEntity.CardRecordData> {

    public static class CardRecordData {
        private String code;
        private String message;
        private CardRecord.CardRecordItem item;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public CardRecord.CardRecordItem getItem() {
            return item;
        }

        public void setItem(CardRecord.CardRecordItem item) {
            this.item = item;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
