/*
 * A doctor list reply held under data; each entry inherits every order and source field.
 */
package com.lorvivan.homesignuser.contract.entity;

import java.util.List;

public class ReDoctorRsp extends BaseRsp {
    private List<Entity> data;

    public List<Entity> getData() {
        return data;
    }

    public void setData(List<Entity> data) {
        this.data = data;
    }

    /**
     * Three levels deep: SourceListRsp.Entity, then OrderListRsp.Entity, then this class, which
     * adds only gradeName and sectionName.
     */
    public static class Entity extends OrderListRsp.Entity {
    private String gradeName;

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    private String sectionName;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }
    }
}
