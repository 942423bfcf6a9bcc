/*
 * Bundles the results of an identity-certification step: the family, the user's certification
 * record, the medical card, the user–card link, and the outcome of adding a default bank card. The
 * outer class and its nested bank-card result are plain holders whose getters return exactly what
 * the setters stored, with no checks or copies.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class IdCertificationVO implements Serializable {

    /**
     * Keeps Java serialization of this class stable; changing it makes instances serialized
     * earlier fail to load with InvalidClassException.
     */
    private static final long serialVersionUID = -270061256051266741L;

    private Family               family;
    private AddDefaultBankCardVO addDefaultBankCardVO;

    private UserCert        userCert;
    private MedicalCardDTO  medicalCardDTO;
    private UserCardLinkDTO userCardLinkDTO;

    public Family getFamily()
    {
        return family;
    }

    public void setFamily(Family _family)
    {
        family = _family;
    }

    public AddDefaultBankCardVO getAddDefaultBankCardVO()
    {
        return addDefaultBankCardVO;
    }

    public void setAddDefaultBankCardVO(AddDefaultBankCardVO _addDefaultBankCardVO)
    {
        addDefaultBankCardVO = _addDefaultBankCardVO;
    }

    public UserCert getUserCert()
    {
        return userCert;
    }

    public void setUserCert(UserCert _userCert)
    {
        userCert = _userCert;
    }

    public MedicalCardDTO getMedicalCardDTO()
    {
        return medicalCardDTO;
    }

    public void setMedicalCardDTO(MedicalCardDTO _medicalCardDTO)
    {
        medicalCardDTO = _medicalCardDTO;
    }

    public UserCardLinkDTO getUserCardLinkDTO()
    {
        return userCardLinkDTO;
    }

    public void setUserCardLinkDTO(UserCardLinkDTO _userCardLinkDTO)
    {
        userCardLinkDTO = _userCardLinkDTO;
    }

    /**
     * Static nested, so it can be built without an outer instance; resultCode and resultMsg carry
     * a returned status as text next to the card number, and nothing here interprets them.
     */
    public static class AddDefaultBankCardVO implements Serializable {
        private String bankCardNo;
        private String resultCode;
        private String resultMsg;

        public String getBankCardNo()
        {
            return bankCardNo;
        }

        public void setBankCardNo(String _bankCardNo)
        {
            bankCardNo = _bankCardNo;
        }

        public String getResultCode()
        {
            return resultCode;
        }

        public void setResultCode(String _resultCode)
        {
            resultCode = _resultCode;
        }

        public String getResultMsg()
        {
            return resultMsg;
        }

        public void setResultMsg(String _resultMsg)
        {
            resultMsg = _resultMsg;
        }
    }
}
