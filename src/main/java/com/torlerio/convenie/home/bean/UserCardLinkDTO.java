/*
 * Records the link between a user and a medical card: user id, card id, status, default-card flag,
 * certification level and id, plus a current card id. It extends BaseDTO, and every setter stores
 * its argument unchanged.
 */
package com.torlerio.convenie.home.bean;

import com.torlerio.convenie.base.bean.BaseDTO;

/**
 * 用户-卡关系-卡实体
 * @see com.torlerio.convenie.base.bean.BaseDTO
 */
public class UserCardLinkDTO extends BaseDTO {
    /**
     * Changing this value breaks Java deserialization of instances serialized earlier.
     */
    private static final long serialVersionUID = 7802439891381978942L;

    /**
     * Boxed Longs, so an unset id reads null rather than 0.
     */
    private Long   userId;
    private Long   medicalCardId;
    private String status;
    private String defaultCard;
    private String certLevel;
    private String certId;

    /**
     * Its setter uses this.currMedicalCardId because the parameter shares the field's name, unlike
     * the underscore style of the other setters.
     */
    private Long currMedicalCardId;

    public Long getCurrMedicalCardId() {
        return currMedicalCardId;
    }

    public void setCurrMedicalCardId(Long currMedicalCardId) {
        this.currMedicalCardId = currMedicalCardId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long _userId) {
        userId = _userId;
    }

    public Long getMedicalCardId() {
        return medicalCardId;
    }

    public void setMedicalCardId(Long _medicalCardId) {
        medicalCardId = _medicalCardId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String _status) {
        status = _status;
    }

    public String getDefaultCard() {
        return defaultCard;
    }

    public void setDefaultCard(String _defaultCard) {
        defaultCard = _defaultCard;
    }

    public String getCertLevel() {
        return certLevel;
    }

    public void setCertLevel(String _certLevel) {
        certLevel = _certLevel;
    }

    public String getCertId() {
        return certId;
    }

    public void setCertId(String _certId) {
        certId = _certId;
    }
}
