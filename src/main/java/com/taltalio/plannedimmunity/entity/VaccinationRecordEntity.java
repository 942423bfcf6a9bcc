/*
 * Wrapper typing BaseTokenEntity's payload as a list of VaccinationRecord entries.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class VaccinationRecordEntity extends BaseTokenEntity<List<VaccinationRecord>> {
}
