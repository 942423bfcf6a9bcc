package com.torlerio.convenie.base.bean;

import java.io.Serializable;

/**
 * Base of the transfer objects read from replies: serializable, so they can travel in intents.
 */
public class BaseDTO implements Serializable {
}
