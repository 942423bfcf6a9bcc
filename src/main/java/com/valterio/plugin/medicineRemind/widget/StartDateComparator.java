/*
 * Sorts plan detail groups so that later start dates come first, parsing each start date as an
 * integer.
 */
package com.valterio.plugin.medicineRemind.widget;

import com.valterio.plugin.medicineRemind.entity.DrugDetailEntity;

import java.util.Comparator;

public class StartDateComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        // Elements that are not groups throw ClassCastException.
        DrugDetailEntity.PlanDetailGroup group1 = (DrugDetailEntity.PlanDetailGroup) o1;
        DrugDetailEntity.PlanDetailGroup group2 = (DrugDetailEntity.PlanDetailGroup) o2;
        return compareStartDate(group1,group2);
    }

    public int compareStartDate(DrugDetailEntity.PlanDetailGroup group1, DrugDetailEntity.PlanDetailGroup group2) {
        //按开始日期倒序排列
        try {
            // For example, start dates 20 and 10 give -1, which places 20 first; a null or
            // non-integer date makes the pair compare equal.
            int startTime1 = Integer.parseInt(group1.getStartDate());
            int startTime2 = Integer.parseInt(group2.getStartDate());
            if (startTime1 > startTime2) {
                return -1;
            } else if (startTime1 == startTime2) {
                return 0;
            } else {
                return 1;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
