/*
 * Binds BaseTokenEntity's type argument to a List of Baby records.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class BabyListEntity extends BaseTokenEntity<List<Baby>> {
}
