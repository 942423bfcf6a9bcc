/*
 * Binds BaseTokenEntity's type argument to a single Queue record.
 */
package com.taltalio.plannedimmunity.entity;

public class QueueEntity extends BaseTokenEntity<Queue>{
}
