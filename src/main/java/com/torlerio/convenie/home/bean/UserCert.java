/*
 * Holds one certification record for a user: who applied, how and at what level, the identity
 * card, the bank card, contact phones, the application time and the audit outcome, all as strings.
 * Each setter trims surrounding whitespace and keeps null as null, so stored values never carry
 * leading or trailing spaces; toString lists every field on one line.
 */
package com.torlerio.convenie.home.bean;

import java.io.Serializable;

public class UserCert implements Serializable {
    /**
     * Changing this value makes instances serialized earlier fail to load; toString writes 1 as
     * fixed text rather than reading this field, so changing one does not change the other.
     */
    private static final long serialVersionUID = 1L;

    /**
     * certId, linkId and userId are strings here, while UserCardLinkDTO and UserLoginToken keep
     * ids as Long, so values passed between them need conversion.
     */
    private String certId;          //认证ID

    private String linkId;          //用户医疗卡关联ID

    private String userId;          //用户信息表主键

    private String onlinePhone;     //在线联系电话

    private String certName;        //认证姓名

    private String certWay;         //认证方式

    private String certLevel;       //认证层级

    private String idNo;            //身份证号

    /**
     * Validity dates are free text; trimming is the only normalisation applied.
     */
    private String idValidDate;     //身份证有效期

    private String bankCert;        //银行卡号

    private String bankCertName;    //银行卡开户姓名

    private String bankCertAdd;     //银行卡开户地址

    private String bankCertCardno;  //银行卡相关联的卡号

    private String bankCertNote;    //银行卡备注

    private String bankValidDate;   //银行卡有效期

    private String mobilePhone;     //手机号码

    private String certState;       //认证状态

    /**
     * Date and time are kept as two separate strings; no format is enforced here, only trimming.
     */
    private String certDate;        //认证申请日期

    private String certTime;        //认证申请时间

    private String note;            //备注

    private String familyId;        //家庭ID

    private String auditId;         //审核ID

    private String auditName;       //审核人

    /**
     * Like certDate and certTime, the audit date and time are two separate strings with no format
     * check.
     */
    private String auditDate;       //审核日期

    private String auditTime;       //审核时间

    private String auditNote;       //审核备注

    private String auditPicUrl;     //审核图片地址

    private String userAuthId;   //对应银行user编码



    public String getCertId() {
        return certId;
    }

    public void setCertId(String certId) {
        // Trims before storing, so " 12 " becomes "12"; null passes through as null instead of
        // throwing. An all-blank input becomes the empty string, not null. Every setter below
        // follows this same rule.
        this.certId = certId == null ? null : certId.trim();
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId == null ? null : linkId.trim();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId == null ? null : userId.trim();
    }

    public String getOnlinePhone() {
        return onlinePhone;
    }

    public void setOnlinePhone(String onlinePhone) {
        this.onlinePhone = onlinePhone == null ? null : onlinePhone.trim();
    }

    public String getCertName() {
        return certName;
    }

    public void setCertName(String certName) {
        // String.trim removes each leading and trailing character up to U+0020, so tabs and line
        // breaks go, but a full-width space U+3000 stays.
        this.certName = certName == null ? null : certName.trim();
    }

    public String getCertWay() {
        return certWay;
    }

    public void setCertWay(String certWay) {
        this.certWay = certWay == null ? null : certWay.trim();
    }

    public String getCertLevel() {
        return certLevel;
    }

    public void setCertLevel(String certLevel) {
        this.certLevel = certLevel == null ? null : certLevel.trim();
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        // Inner spaces survive: " a b " is stored as "a b", so grouped digits keep their
        // separators.
        this.idNo = idNo == null ? null : idNo.trim();
    }

    public String getIdValidDate() {
        return idValidDate;
    }

    public void setIdValidDate(String idValidDate) {
        this.idValidDate = idValidDate == null ? null : idValidDate.trim();
    }

    public String getBankCert() {
        return bankCert;
    }

    public void setBankCert(String bankCert) {
        this.bankCert = bankCert == null ? null : bankCert.trim();
    }

    public String getBankCertName() {
        return bankCertName;
    }

    public void setBankCertName(String bankCertName) {
        this.bankCertName = bankCertName == null ? null : bankCertName.trim();
    }

    public String getBankCertAdd() {
        return bankCertAdd;
    }

    public void setBankCertAdd(String bankCertAdd) {
        this.bankCertAdd = bankCertAdd == null ? null : bankCertAdd.trim();
    }

    public String getBankCertCardno() {
        return bankCertCardno;
    }

    public void setBankCertCardno(String bankCertCardno) {
        this.bankCertCardno = bankCertCardno == null ? null : bankCertCardno.trim();
    }

    public String getBankCertNote() {
        return bankCertNote;
    }

    public void setBankCertNote(String bankCertNote) {
        this.bankCertNote = bankCertNote == null ? null : bankCertNote.trim();
    }

    public String getBankValidDate() {
        return bankValidDate;
    }

    public void setBankValidDate(String bankValidDate) {
        this.bankValidDate = bankValidDate == null ? null : bankValidDate.trim();
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone == null ? null : mobilePhone.trim();
    }

    public String getCertState() {
        return certState;
    }

    public void setCertState(String certState) {
        // Stored as whatever trimmed text arrives; no set of allowed states is checked here.
        this.certState = certState == null ? null : certState.trim();
    }

    public String getCertDate() {
        return certDate;
    }

    public void setCertDate(String certDate) {
        this.certDate = certDate == null ? null : certDate.trim();
    }

    public String getCertTime() {
        return certTime;
    }

    public void setCertTime(String certTime) {
        this.certTime = certTime == null ? null : certTime.trim();
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note == null ? null : note.trim();
    }

    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId == null ? null : familyId.trim();
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId == null ? null : auditId.trim();
    }

    public String getAuditName() {
        return auditName;
    }

    public void setAuditName(String auditName) {
        this.auditName = auditName == null ? null : auditName.trim();
    }

    public String getAuditDate() {
        return auditDate;
    }

    public void setAuditDate(String auditDate) {
        this.auditDate = auditDate == null ? null : auditDate.trim();
    }

    public String getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(String auditTime) {
        this.auditTime = auditTime == null ? null : auditTime.trim();
    }

    public String getAuditNote() {
        return auditNote;
    }

    public void setAuditNote(String auditNote) {
        this.auditNote = auditNote == null ? null : auditNote.trim();
    }

    public String getAuditPicUrl() {
        return auditPicUrl;
    }

    public void setAuditPicUrl(String auditPicUrl) {
        // Trimmed like the rest; the address is not parsed or validated.
        this.auditPicUrl = auditPicUrl == null ? null : auditPicUrl.trim();
    }

    public String getUserAuthId() {
        return userAuthId;
    }

    public void setUserAuthId(String userAuthId) {
        // Trimmed like the other fields, so an empty or blank code becomes the empty string rather
        // than null.
        this.userAuthId = userAuthId == null ? null : userAuthId.trim();
    }

    @Override
    public String toString() {
        // Builds "UserCert [Hash = ..., certId=..., ...]" with getSimpleName, so a subclass prints
        // its own name; null fields print as the text null because StringBuilder.append(String)
        // writes "null".
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getSimpleName());
        // Unless a subclass overrides hashCode, this is Object's identity hash, so two records
        // with equal fields print different values.
        builder.append(" [Hash = ").append(hashCode());
        builder.append(", certId=").append(certId);
        builder.append(", linkId=").append(linkId);
        builder.append(", userId=").append(userId);
        builder.append(", onlinePhone=").append(onlinePhone);
        builder.append(", certName=").append(certName);
        builder.append(", certWay=").append(certWay);
        builder.append(", certLevel=").append(certLevel);
        builder.append(", idNo=").append(idNo);
        builder.append(", idValidDate=").append(idValidDate);
        builder.append(", bankCert=").append(bankCert);
        builder.append(", bankCertName=").append(bankCertName);
        builder.append(", bankCertAdd=").append(bankCertAdd);
        builder.append(", bankCertCardno=").append(bankCertCardno);
        builder.append(", bankCertNote=").append(bankCertNote);
        builder.append(", bankValidDate=").append(bankValidDate);
        builder.append(", mobilePhone=").append(mobilePhone);
        builder.append(", certState=").append(certState);
        builder.append(", certDate=").append(certDate);
        builder.append(", certTime=").append(certTime);
        builder.append(", note=").append(note);
        builder.append(", familyId=").append(familyId);
        builder.append(", auditId=").append(auditId);
        builder.append(", auditName=").append(auditName);
        builder.append(", auditDate=").append(auditDate);
        builder.append(", auditTime=").append(auditTime);
        builder.append(", auditNote=").append(auditNote);
        builder.append(", auditPicUrl=").append(auditPicUrl);
        builder.append(", userAuthId=").append(userAuthId);
        // Appended as fixed text, not read from the field, and closes the bracket.
        builder.append(", serialVersionUID=1").append("]");
        // Returns a new string on each call; the builder is local, so nothing is cached.
        return builder.toString();
    }
}
