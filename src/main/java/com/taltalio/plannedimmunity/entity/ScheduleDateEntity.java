package com.taltalio.plannedimmunity.entity;

import java.util.Date;
import java.util.List;

/**
 * BaseTokenEntity whose payload is a list of ScheduleDate.
 */
public class ScheduleDateEntity extends BaseTokenEntity<List<ScheduleDateEntity.ScheduleDate>> {

    /**
     * Static nested, so it needs no outer instance. checked is selection state with a setter and
     * defaults to false. isSchedule has a getter only.
     */
    public static class ScheduleDate {
        private Date scheduleDate;
        private boolean checked;
        private String isSchedule;

        public Date getScheduleDate() {
            return scheduleDate;
        }

        public void setScheduleDate(Date scheduleDate) {
            this.scheduleDate = scheduleDate;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public String getIsSchedule() {
            return isSchedule;
        }
    }
}
