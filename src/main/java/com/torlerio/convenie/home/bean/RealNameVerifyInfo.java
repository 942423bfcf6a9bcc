/*
 * Gathers the inputs for a real-name check: name, ID number and SSD number fixed at construction,
 * plus bank card, family id and medical card id set later.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class RealNameVerifyInfo implements Serializable {

    /**
     * A primitive long, so it reads 0 rather than null until setMedicalCardId is called.
     */
    private long medicalCardId;//医疗卡ID
    private String familyId;
    private String name;
    private String                        IDNo;
    private String                        bankCard;
    private String                        SSDNo;

    /**
     * The three values have no setters, so they stay as passed here; the arguments are stored
     * without null checks or trimming.
     */
    public RealNameVerifyInfo(String _name, String _idNo, String _ssdNo)
    {
        name = _name;
        IDNo = _idNo;
        SSDNo = _ssdNo;
    }

    public String getBankCard()
    {
        return bankCard;
    }

    public void setBankCard(String _bankCard)
    {
        bankCard = _bankCard;
    }

    public String getName()
    {
        return name;
    }

    public String getIDNo()
    {
        return IDNo;
    }

    public String getSSDNo()
    {
        return SSDNo;
    }

    public String getFamilyId()
    {
        return familyId;
    }

    public void setFamilyId(String _familyId)
    {
        familyId = _familyId;
    }

    public long getMedicalCardId()
    {
        return medicalCardId;
    }

    public void setMedicalCardId(long _medicalCardId)
    {
        medicalCardId = _medicalCardId;
    }
}
