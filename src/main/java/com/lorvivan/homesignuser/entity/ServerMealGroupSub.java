/*
 * Holds the same pkName and pkRemark pair as ServerMealGroup, without objectName. The two classes
 * share no supertype, so converting between them means copying fields by hand.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class ServerMealGroupSub implements Serializable {
    private String pkName;

    public String getPkName() {
        return pkName;
    }

    public void setPkName(String pkName) {
        this.pkName = pkName;
    }

    private String pkRemark;

    public String getPkRemark() {
        return pkRemark;
    }

    public void setPkRemark(String pkRemark) {
        this.pkRemark = pkRemark;
    }
}
