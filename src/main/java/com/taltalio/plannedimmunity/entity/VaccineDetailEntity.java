/*
 * Wrapper typing BaseTokenEntity's payload as a single Vaccine.
 */
package com.taltalio.plannedimmunity.entity;

public class VaccineDetailEntity extends BaseTokenEntity<Vaccine> {
}
