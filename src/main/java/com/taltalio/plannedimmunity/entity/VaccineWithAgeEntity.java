/*
 * Wrapper whose payload is a list of per-age Param groups. Each group holds an age label, a
 * baby-age flag, a month age, the planned, recommended and combined vaccine lists, and the int
 * isJwxVaccine flag.
 */
package com.taltalio.plannedimmunity.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VaccineWithAgeEntity extends BaseTokenEntity<List<VaccineWithAgeEntity.Param>> implements Serializable {

    /**
     * Non-static inner class, so each Param keeps a hidden reference to its enclosing
     * VaccineWithAgeEntity, and serializing a Param writes that entity as well.
     */
    public class Param implements Serializable {
        //接种年龄
        private String ageName;
        //是否是婴幼儿年龄
        private String isBabyAge;
        //月龄
        private String monthAge;
        //推荐自选苗
        private List<Vaccine> chooseList;
        //接种计划
        private List<Vaccine> planList;
        //合并接种计划
        private List<Vaccine> combineList = new ArrayList<>();
        //是否是九价宫颈癌
        private int isJwxVaccine;

        public String getAgeName() {
            return ageName;
        }

        public void setAgeName(String ageName) {
            this.ageName = ageName;
        }

        public String getIsBabyAge() {
            return isBabyAge;
        }

        public void setIsBabyAge(String isBabyAge) {
            this.isBabyAge = isBabyAge;
        }

        public String getMonthAge() {
            return monthAge;
        }

        public void setMonthAge(String monthAge) {
            this.monthAge = monthAge;
        }

        public List<Vaccine> getChooseList() {
            return chooseList;
        }

        public void setChooseList(List<Vaccine> chooseList) {
            this.chooseList = chooseList;
        }

        public List<Vaccine> getPlanList() {
            return planList;
        }

        public void setPlanList(List<Vaccine> planList) {
            this.planList = planList;
        }

        public List<Vaccine> getCombineList() {
            return combineList;
        }

        public void setCombineList(List<Vaccine> combineList) {
            this.combineList = combineList;
        }

        public int getIsJwxVaccine() {
            return isJwxVaccine;
        }

        /**
         * True only for the value 1; 0 and every other value read as false. getIsJwxVaccine
         * returns the raw int.
         */
        public boolean isJwxVaccine() {
            return isJwxVaccine==1;
        }
    }



}
