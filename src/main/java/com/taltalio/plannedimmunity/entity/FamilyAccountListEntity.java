/*
 * Binds BaseTokenEntity's type argument to an ArrayList of FamilyAccount records.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.ArrayList;

public class FamilyAccountListEntity extends BaseTokenEntity<ArrayList<FamilyAccount>> {
}
