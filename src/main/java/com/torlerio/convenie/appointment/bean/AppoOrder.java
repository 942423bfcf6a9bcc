/*
 * Serializable holder of one appointment order, every value a string with plain getters and
 * setters. Nothing is parsed, formatted or checked, and fields not set stay null.
 */
package com.torlerio.convenie.appointment.bean;

import java.io.Serializable;

public class AppoOrder implements Serializable {

    private String id;
    /**
     * Kept as text alongside the hospital, department and doctor names. No lookup ties it to them
     * here.
     */
    private String merchId;
    private String hospName;
    private String departName;
    private String doctorName;
    private String name;
    /**
     * cardNo and phone are held exactly as received; no format or length rule is applied.
     */
    private String cardNo;
    private String phone;
    /**
     * The ordering user's id and name are separate from name; this class does not link or compare
     * them.
     */
    private String orderUserId;
    private String orderUserName;
    /**
     * A string, so any numeric ordering by sequence needs parsing by the caller.
     */
    private String sequence;
    /**
     * sourceTime and treatTime are both free text. No date format is enforced, so comparing them
     * is up to callers.
     */
    private String sourceTime;
    private String treatTime;
    /**
     * Its values are not interpreted here; callers match on the text.
     */
    private String status;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchId() {
        return merchId;
    }

    public void setMerchId(String merchId) {
        this.merchId = merchId;
    }

    public String getHospName() {
        return hospName;
    }

    public void setHospName(String hospName) {
        this.hospName = hospName;
    }

    public String getDepartName() {
        return departName;
    }

    public void setDepartName(String departName) {
        this.departName = departName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrderUserId() {
        return orderUserId;
    }

    public void setOrderUserId(String orderUserId) {
        this.orderUserId = orderUserId;
    }

    public String getOrderUserName() {
        return orderUserName;
    }

    public void setOrderUserName(String orderUserName) {
        this.orderUserName = orderUserName;
    }

    public String getSequence() {
        return sequence;
    }

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getSourceTime() {
        return sourceTime;
    }

    public void setSourceTime(String sourceTime) {
        this.sourceTime = sourceTime;
    }

    public String getTreatTime() {
        return treatTime;
    }

    public void setTreatTime(String treatTime) {
        this.treatTime = treatTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
