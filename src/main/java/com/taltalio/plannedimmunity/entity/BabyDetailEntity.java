/*
 * Binds BaseTokenEntity's type argument to a single Baby record.
 */
package com.taltalio.plannedimmunity.entity;

public class BabyDetailEntity extends BaseTokenEntity<Baby> {

}
