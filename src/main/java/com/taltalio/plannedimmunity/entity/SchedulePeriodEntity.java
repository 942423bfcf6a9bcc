/*
 * Response wrapper typing BaseTokenEntity's payload as a list of SchedulePeriod slots.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class SchedulePeriodEntity extends BaseTokenEntity<List<SchedulePeriod>>{
}
