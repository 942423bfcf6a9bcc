/*
 * An empty Serializable type that declares no fields or methods.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class ConsultMessage implements Serializable {}
