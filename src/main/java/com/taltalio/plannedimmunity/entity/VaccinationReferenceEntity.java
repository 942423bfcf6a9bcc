/*
 * Wrapper whose payload is one VaccinationReference: a reference date and week plus the planned
 * and recommended optional vaccine lists, exposed through getters only.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class VaccinationReferenceEntity extends BaseTokenEntity<VaccinationReferenceEntity.VaccinationReference> {
    /**
     * Non-static inner class with package-private fields; both lists start null unless filled.
     */
    public class VaccinationReference {
        //接种参考
        String date;
        String week;
        //接种计划
        List<Vaccine> planList;
        //推荐自选苗
        List<Vaccine> chooseList;

        public List<Vaccine> getPlanList() {
            return planList;
        }

        public List<Vaccine> getChooseList() {
            return chooseList;
        }

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }
    }
}
