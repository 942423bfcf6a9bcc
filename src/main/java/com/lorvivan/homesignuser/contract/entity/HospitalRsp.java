/*
 * A hospital list reply: BaseRsp status plus a list of HospitalItem entries. Each entry is a plain
 * set of string fields for code, name, level, address, phone, region, remark, intro and image
 * link, all null until set.
 */
package com.lorvivan.homesignuser.contract.entity;

import java.io.Serializable;
import java.util.List;

public class HospitalRsp extends BaseRsp {
    /**
     * Null until set; a missing list and an empty list are separate states, and callers must
     * handle both.
     */
    private List<HospitalItem> entity;

    public List<HospitalItem> getEntity() {
        return entity;
    }

    public void setEntity(List<HospitalItem> entity) {
        this.entity = entity;
    }

    /**
     * Not static, so each item is tied to a HospitalRsp instance. It can only be created through
     * one and holds a reference to it. Serializing an item also writes that enclosing reply, which
     * is Serializable through BaseRsp.
     */
    public class HospitalItem implements Serializable {
    private String hospitalCode;

    public String getHospitalCode() {
        return hospitalCode;
    }

    public void setHospitalCode(String hospitalCode) {
        this.hospitalCode = hospitalCode;
    }

    private String hospitalName;

    public String getHospitalName() {
        return hospitalName;
    }

    public void setHospitalName(String hospitalName) {
        this.hospitalName = hospitalName;
    }

    private String level;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    private String region;

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    private String remark;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    private String intro;

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    }
}
