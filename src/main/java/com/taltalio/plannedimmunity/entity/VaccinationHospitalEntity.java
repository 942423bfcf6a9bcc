/*
 * Wrapper typing BaseTokenEntity's payload as a list of VaccinationHospital entries.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class VaccinationHospitalEntity extends BaseTokenEntity<List<VaccinationHospital>> {
}
