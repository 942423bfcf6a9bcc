/*
 * An empty Serializable type; it holds no fields or methods.
 */
package com.lorvivan.homesignuser.entity;

import java.io.Serializable;

public class Evaluate implements Serializable {}
