/*
 * Response body for nursing institution queries. The base entity carries the response code and
 * message, and its param is the list of Clinic records that showList copies into the screen.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 定点护理机构
 */
public class ClinicEntity extends BaseEntity<List<ClinicEntity.Clinic>> {

    /**
     * One institution, with name, address and phone as plain strings that may each be null. The
     * list screen shows only the name and the address.
     */
    public class Clinic implements Serializable {

        private String netName;
        private String address;
        private String phone;

        public String getNetName() {
            return netName;
        }

        public void setNetName(String netName) {
            this.netName = netName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

    }
}
