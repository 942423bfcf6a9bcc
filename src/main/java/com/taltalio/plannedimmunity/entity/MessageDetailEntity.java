/*
 * Binds BaseTokenEntity's type argument to a single Message record.
 */
package com.taltalio.plannedimmunity.entity;

public class MessageDetailEntity extends BaseTokenEntity<Message> {

}
