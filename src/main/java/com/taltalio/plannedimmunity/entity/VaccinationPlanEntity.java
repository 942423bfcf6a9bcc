/*
 * Wrapper whose BaseTokenEntity payload is one VaccinationPlan. That plan holds a reference date
 * and week, a month-age name, the current age, the planned vaccines, the recommended optional
 * vaccines and an age list, all read through getters.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class VaccinationPlanEntity extends BaseTokenEntity<VaccinationPlanEntity.VaccinationPlan> {
    /**
     * Non-static inner class, so each instance needs an enclosing VaccinationPlanEntity. Its
     * fields are package-private with getters only, and the three lists start null until filled.
     */
    public class VaccinationPlan {
        // 接种参考
        String date;
        String week;
        //接种月龄名称
        String monthAgeName;
        //当前接种年龄
        String currentMonthAge;
        //接种计划
        List<Vaccine> planList;
        //推荐自选苗
        List<Vaccine> chooseList;
        //适龄年份
        List<Age> ageList;

        public String getDate() {
            return date;
        }

        public String getWeek() {
            return week;
        }

        public String getMonthAgeName() {
            return monthAgeName;
        }

        public String getCurrentMonthAge() {
            return currentMonthAge;
        }

        public List<Vaccine> getPlanList() {
            return planList;
        }

        public List<Vaccine> getChooseList() {
            return chooseList;
        }

        public List<Age> getAgeList() {
            return ageList;
        }
    }
}
