/*
 * Binds BaseTokenEntity's type argument to a List of Message records.
 */
package com.taltalio.plannedimmunity.entity;

import java.util.List;

public class MessageListEntity extends BaseTokenEntity<List<Message>>{
}
