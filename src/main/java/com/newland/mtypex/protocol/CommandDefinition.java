/*
 * Declares the class-level annotation AbstractCommand reads for its code and answer class; it is
 * kept at run time so reflection sees it.
 */
package com.newland.mtypex.protocol;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A command's code and the class its answer is read into.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandDefinition {
    int[] commandCode();

    Class<?> responseClass();
}
