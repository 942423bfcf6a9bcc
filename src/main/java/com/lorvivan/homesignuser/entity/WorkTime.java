/*
 * Declares no fields or methods, so instances carry no state beyond being Serializable.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class WorkTime implements Serializable {}
