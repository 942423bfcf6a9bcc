/*
 * Reply envelope for the designated hospital and drugstore lookup. BaseEntity carries the reply's
 * code and message, and its payload is a list of PoiMedLocal rows, one per place. The list
 * fragments read that list with getParam() and copy the rows into their adapter's list as they
 * are.
 */
package com.valterio.plugin.socialsecquery.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 定点医疗机构和药店
 */
public class PoiMedLocalEntity extends BaseEntity<List<PoiMedLocalEntity.PoiMedLocal>> {

    /**
     * One place as the server returns it. Every field is kept as text, the coordinates included,
     * so any distance or map arithmetic must parse them first.
     */
    public class PoiMedLocal implements Serializable {

        private String netName;
        private String address;
        private String phone;
        private String level;
        private String latitude;
        private String longitude;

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

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

    }
}
