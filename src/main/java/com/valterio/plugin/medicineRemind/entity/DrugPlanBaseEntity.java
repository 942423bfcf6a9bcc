/*
 * Common parent of the two list-row types; getItemType lets one list tell them apart.
 */
package com.valterio.plugin.medicineRemind.entity;

import java.io.Serializable;

/**
 * A row of the plan list: a plan (item type 1, PlanDetailGroup) or one of its drugs (item type 2,
 * PlanDetailChild).
 */
public abstract class DrugPlanBaseEntity implements Serializable {

    public abstract int getItemType();
}
