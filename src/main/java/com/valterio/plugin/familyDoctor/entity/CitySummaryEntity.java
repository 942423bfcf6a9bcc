/*
 * Response type for the city area list: BaseEntity is typed with Param, whose areaList holds
 * CitySummary records that carry only an area name. Neither class declares a serialVersionUID, so
 * Java serialization derives one from the class shape.
 */
package com.valterio.plugin.familyDoctor.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 签约城市区域列表 (portal.app.findArea)
 */
public class CitySummaryEntity extends BaseEntity<CitySummaryEntity.Param> {

    public static class Param implements Serializable {
        /**
         * Null when never set, so callers must check it before iterating.
         */
        private List<CitySummary> areaList;

        public List<CitySummary> getAreaList() {
            return areaList;
        }

        public void setAreaList(List<CitySummary> areaList) {
            this.areaList = areaList;
        }
    }

    public static class CitySummary implements Serializable {
        private String areaName;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }
    }
}
