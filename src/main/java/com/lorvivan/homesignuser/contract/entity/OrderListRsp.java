/*
 * An order list reply whose entries extend SourceListRsp.Entity. Each order therefore carries the
 * source's id, hospital, department, doctor, schedule, date and time fields. On top of those it
 * adds its own treatment time, doctor name, status, hospital and merchant ids, and the patient's
 * name, ID number, phone and card number.
 */
package com.lorvivan.homesignuser.contract.entity;

import java.util.List;

public class OrderListRsp extends BaseRsp {
    /**
     * Null until set, like the lists of the other replies.
     */
    private List<Entity> entity;

    public List<Entity> getEntity() {
        return entity;
    }

    public void setEntity(List<Entity> entity) {
        this.entity = entity;
    }

    /**
     * Static nested, and Serializable through SourceListRsp.Entity. ReDoctorRsp.Entity extends
     * this class in turn, so any field added here also appears in doctor entries.
     */
    public static class Entity extends SourceListRsp.Entity {
    private String treatTime;

    public String getTreatTime() {
        return treatTime;
    }

    public void setTreatTime(String treatTime) {
        this.treatTime = treatTime;
    }

    private String doctorName;

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    /**
     * A plain string; no status values are defined here.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String hospId;

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    private String merchId;

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private String idNo;

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }
    }
}
