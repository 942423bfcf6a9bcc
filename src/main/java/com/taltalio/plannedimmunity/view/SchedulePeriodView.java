/*
 * Callbacks for two schedule lookups, each with its own success and error method. Periods arrive
 * as SchedulePeriod items, and dates as ScheduleDateEntity.ScheduleDate items.
 */
package com.taltalio.plannedimmunity.view;

import com.lorvivan.ehui.ui.mvp.view.BaseView;
import com.taltalio.plannedimmunity.entity.ScheduleDateEntity;
import com.taltalio.plannedimmunity.entity.SchedulePeriod;

import java.util.List;

public interface SchedulePeriodView extends BaseView {
    void afterGetSchedulePeriodList(List<SchedulePeriod> schedulePeriods);

    void afterGetSchedulePeriodListError();

    void afterGetScheduleDateList(List<ScheduleDateEntity.ScheduleDate> scheduleDates);

    void afterGetScheduleDateListError();
}
