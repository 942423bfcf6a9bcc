/*
 * Serializable wrapper around a list of MedicalCardDTO; the setter keeps the caller's list
 * reference as it is, so later edits to that list show through here.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;
import java.util.List;

public class GetCardNoByPhoneVO implements Serializable {
    private static final long serialVersionUID = 6552240046211701777L;

    private List<MedicalCardDTO> lstCard;

    public List<MedicalCardDTO> getLstCard() {
        return lstCard;
    }

    public void setLstCard(List<MedicalCardDTO> lstCard) {
        this.lstCard = lstCard;
    }

}
