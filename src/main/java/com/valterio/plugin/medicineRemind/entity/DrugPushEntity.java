/*
 * Typed reply of loadMsg: the param holds a list of PushMsg. Each message reuses PlanDetailGroup
 * for the plans and drugs it concerns, so a message's drugs arrive in the same shape as the plan
 * list.
 */
package com.valterio.plugin.medicineRemind.entity;

import com.lorvivan.ehui.http.base.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's pending reminder messages (loadMsg).
 */
public class DrugPushEntity extends BaseEntity<DrugPushEntity.Param> {

    public static class Param implements Serializable {
        private List<PushMsg> list;

        public List<PushMsg> getList() {
            return list;
        }
    }

    /**
     * One reminder: when it rang (yyyyMMddHHmm) and the plans with the drugs due then.
     */
    public static class PushMsg implements Serializable {
        /**
         * messageId identifies the message and, like the other fields, is exposed read-only.
         */
        private String messageId;
        private String ringTime;
        private List<DrugDetailEntity.PlanDetailGroup> planDTOList;

        public String getMessageId() {
            return messageId;
        }

        public String getRingTime() {
            return ringTime;
        }

        public List<DrugDetailEntity.PlanDetailGroup> getPlanDTOList() {
            return planDTOList;
        }
    }
}
