/*
 * Groups a medical card, the user's link to that card, and a user certificate into one result
 * object. Each field is null until its setter is called.
 */
package com.torlerio.convenie.mine.bean;

import com.torlerio.convenie.base.BaseBean;
import com.torlerio.convenie.home.bean.MedicalCardDTO;
import com.torlerio.convenie.home.bean.UserCardLinkDTO;
import com.torlerio.convenie.home.bean.UserCert;

public class FindCardResult extends BaseBean {
    private MedicalCardDTO medicalCardDTO;
    private UserCardLinkDTO userCardLinkDTO;
    private UserCert userCert;

    public MedicalCardDTO getMedicalCardDTO() {
        return medicalCardDTO;
    }

    public void setMedicalCardDTO(MedicalCardDTO medicalCardDTO) {
        this.medicalCardDTO = medicalCardDTO;
    }

    public UserCardLinkDTO getUserCardLinkDTO() {
        return userCardLinkDTO;
    }

    public void setUserCardLinkDTO(UserCardLinkDTO userCardLinkDTO) {
        this.userCardLinkDTO = userCardLinkDTO;
    }

    public UserCert getUserCert() {
        return userCert;
    }

    public void setUserCert(UserCert userCert) {
        this.userCert = userCert;
    }
}
