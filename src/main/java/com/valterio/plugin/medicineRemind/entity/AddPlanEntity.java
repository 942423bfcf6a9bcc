/*
 * Typed reply of savePlan: BaseEntity's param is a Param holding only the stored plan's id,
 * exposed read-only.
 */
package com.valterio.plugin.medicineRemind.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;

/**
 * Reply of savePlan: the id the plan is stored under.
 */
public class AddPlanEntity extends BaseEntity<AddPlanEntity.Param> {

    public static class Param implements Serializable {
        private String id;

        public String getId() {
            return id;
        }
    }
}
