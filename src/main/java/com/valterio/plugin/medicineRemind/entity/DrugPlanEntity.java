/*
 * Typed reply of loadPlans: its param holds the list of plans, each a PlanDetailGroup with its
 * drugs, so plans and drugs share their classes with saveSettingRPD.
 */
package com.valterio.plugin.medicineRemind.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's medication plans (loadPlans).
 */
public class DrugPlanEntity extends BaseEntity<DrugPlanEntity.Param> {

    public static class Param implements Serializable {
        private List<DrugDetailEntity.PlanDetailGroup> list;

        public List<DrugDetailEntity.PlanDetailGroup> getList() {
            return list;
        }
    }
}
