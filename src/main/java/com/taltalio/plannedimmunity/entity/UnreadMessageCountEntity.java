/*
 * Wrapper typing BaseTokenEntity's payload as a single UnreadMessageCount object.
 */
package com.taltalio.plannedimmunity.entity;

public class UnreadMessageCountEntity extends BaseTokenEntity<UnreadMessageCount>{
}
