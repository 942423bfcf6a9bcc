/*
 * Has no fields or methods, so an instance carries no data at all.
 */
package com.lorvivan.homesignuser.medical.entity;

import java.io.Serializable;

public class SyncRsp implements Serializable {}
