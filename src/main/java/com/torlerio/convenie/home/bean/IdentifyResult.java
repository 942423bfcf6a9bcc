/*
 * Carries whether a card was found plus the list of medical cards; hasCard and lstMedicalCard are
 * set independently, so nothing here keeps them consistent and the list may be null.
 */
package com.torlerio.convenie.home.bean;

import com.torlerio.convenie.base.BaseBean;

import java.util.List;

public class IdentifyResult extends BaseBean {
    private boolean                        hasCard;
    private List<MedicalCardDTO> lstMedicalCard;

    public boolean isHasCard()
    {
        return hasCard;
    }

    public void setHasCard(boolean _hasCard)
    {
        hasCard = _hasCard;
    }

    public List<MedicalCardDTO> getLstMedicalCard()
    {
        return lstMedicalCard;
    }

    public void setLstMedicalCard(List<MedicalCardDTO> _lstMedicalCard)
    {
        lstMedicalCard = _lstMedicalCard;
    }
}
