/*
 * Binds BaseTokenEntity's type argument to an ArrayList of Area records.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.ArrayList;

public class AreaEntity extends BaseTokenEntity<ArrayList<Area>> {
}
