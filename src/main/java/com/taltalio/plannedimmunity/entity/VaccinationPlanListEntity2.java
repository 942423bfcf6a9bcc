/*
 * Wrapper typing BaseTokenEntity's payload as a list of VaccinationPlanEntity2.VaccinationPlan2
 * items.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class VaccinationPlanListEntity2 extends BaseTokenEntity<List<VaccinationPlanEntity2.VaccinationPlan2>> {
}
