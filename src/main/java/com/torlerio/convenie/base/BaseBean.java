package com.torlerio.convenie.base;

import java.io.Serializable;

/**
 * Base of the beans read from replies: serializable, so they can travel in intents.
 */
public class BaseBean implements Serializable {
}
