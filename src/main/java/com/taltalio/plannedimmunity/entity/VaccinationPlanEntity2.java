/*
 * Binds the reply envelope to a VaccinationPlan2 payload: the plan id, planDate, planWeek, the day
 * count and the Vaccine list of the next planned vaccination.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

/**
 * Reply of the user plan query: the baby's next planned vaccination.
 */
public class VaccinationPlanEntity2 extends BaseTokenEntity<VaccinationPlanEntity2.VaccinationPlan2> {

    public static class VaccinationPlan2 {
        private String id;
        private String planDate;
        private String planWeek;
        /** Days from today to planDate, as text. */
        private String days;
        /**
         * The vaccines of this plan, held as the same Vaccine type the other lists use.
         */
        private List<Vaccine> list;

        public String getId() {
            return id;
        }

        public String getPlanDate() {
            return planDate;
        }

        public String getPlanWeek() {
            return planWeek;
        }

        public String getDays() {
            return days;
        }

        public List<Vaccine> getList() {
            return list;
        }
    }
}
