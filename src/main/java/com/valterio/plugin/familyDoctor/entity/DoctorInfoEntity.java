/*
 * Response type for a doctor's service packages: Param.serveList holds ServiceParam packages, each
 * with a name, a fee and a list of PkParam items. SignInfoEntity.ResParam reuses ServiceParam, so
 * changing its fields changes both responses.
 */
package com.valterio.plugin.familyDoctor.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 签约医生信息及其服务包 (portal.app.findDrInfo)
 */
public class DoctorInfoEntity extends BaseEntity<DoctorInfoEntity.Param> {

    public static class Param implements Serializable {
        /**
         * Null until set; a missing list and an empty one are distinct states here.
         */
        private List<ServiceParam> serveList;

        public List<ServiceParam> getServeList() {
            return serveList;
        }

        public void setServeList(List<ServiceParam> serveList) {
            this.serveList = serveList;
        }
    }

    /**
     * 服务包: name, price and its items.
     */
    public static class ServiceParam implements Serializable {
        private String serveName;
        /**
         * Kept as a String, so this class does no numeric parsing or currency handling.
         */
        private String fee;
        /**
         * Nested items of this package; null when absent.
         */
        private List<PkParam> pkList;

        public String getServeName() {
            return serveName;
        }

        public void setServeName(String serveName) {
            this.serveName = serveName;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public List<PkParam> getPkList() {
            return pkList;
        }

        public void setPkList(List<PkParam> pkList) {
            this.pkList = pkList;
        }
    }

    /**
     * 服务项; selected is only the expanded state on screen.
     */
    public static class PkParam implements Serializable {
        private String pkName;
        private String pkRemark;
        /**
         * Not transient, so Java serialization carries this screen state along with the item data.
         */
        private boolean selected;

        public String getPkName() {
            return pkName;
        }

        public void setPkName(String pkName) {
            this.pkName = pkName;
        }

        public String getPkRemark() {
            return pkRemark;
        }

        public void setPkRemark(String pkRemark) {
            this.pkRemark = pkRemark;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
