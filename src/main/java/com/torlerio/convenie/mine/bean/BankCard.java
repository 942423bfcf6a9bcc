/*
 * Describes one bank card: an id, the account holder's name, the account number, a defaultCard
 * marker kept as a string, and a nested BankInfoDTO carrying the bank's display details.
 * BankInfoDTO is a static nested class, so it needs no BankCard instance, and BankType reuses it.
 * Every field is set through a plain setter with no checks.
 */
package com.torlerio.convenie.mine.bean;

import java.io.Serializable;

public class BankCard implements Serializable {

    private String id;
    private String accountName;
    private String accountNo;
    /**
     * This is a string, not a boolean, so callers compare its text rather than test it directly.
     */
    private String defaultCard;
    /**
     * Null until set, so callers must check it before reading the bank's name or logo through it.
     */
    private BankInfoDTO bankInfoDTO;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(String defaultCard) {
        this.defaultCard = defaultCard;
    }

    public BankInfoDTO getBankInfoDTO() {
        return bankInfoDTO;
    }

    public void setBankInfoDTO(BankInfoDTO bankInfoDTO) {
        this.bankInfoDTO = bankInfoDTO;
    }

    /**
     * Static, so it can be built on its own. It is Serializable too, because serializing a
     * BankCard also serializes this field, and that would fail if this type were not serializable.
     */
    public static class BankInfoDTO implements Serializable {
        private String iconUrl;
        private String bankName;
        /**
         * bankColor is stored as text; nothing here checks its format.
         */
        private String bankColor;
        private String bankPhone;
        private String logo;
        private String watermark;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankColor() {
            return bankColor;
        }

        public void setBankColor(String bankColor) {
            this.bankColor = bankColor;
        }

        public String getBankPhone() {
            return bankPhone;
        }

        public void setBankPhone(String bankPhone) {
            this.bankPhone = bankPhone;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getWatermark() {
            return watermark;
        }

        public void setWatermark(String watermark) {
            this.watermark = watermark;
        }
    }
}
