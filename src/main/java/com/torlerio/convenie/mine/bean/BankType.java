/*
 * Pairs a bank name with a BankCard.BankInfoDTO, reusing that nested type so both classes share
 * one shape for bank display details.
 */
package com.torlerio.convenie.mine.bean;

import java.io.Serializable;

public class BankType implements Serializable {

    /**
     * This name is separate from the bankName inside bankInfoDTO; nothing here keeps the two in
     * step.
     */
    private String bankName;
    private BankCard.BankInfoDTO bankInfoDTO;

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public BankCard.BankInfoDTO getBankInfoDTO() {
        return bankInfoDTO;
    }

    public void setBankInfoDTO(BankCard.BankInfoDTO bankInfoDTO) {
        this.bankInfoDTO = bankInfoDTO;
    }
}
