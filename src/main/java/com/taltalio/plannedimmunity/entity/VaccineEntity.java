/*
 * Wrapper whose payload Param holds the planned vaccine list, the recommended optional list and an
 * inventory-hint switch kept as a string. All three are read through getters and start null.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class VaccineEntity extends BaseTokenEntity<VaccineEntity.Param> {
    public class Param {
        //接种计划
        private List<Vaccine> planList;
        //推荐自选苗
        private List<Vaccine> preventiveList;
        //是否开启库存提示
        private String inventorySwitch;

        public String getInventorySwitch() {
            return inventorySwitch;
        }

        public List<Vaccine> getPlanList() {
            return planList;
        }

        public List<Vaccine> getPreventiveList() {
            return preventiveList;
        }
    }
}
