package com.newland.mtypex.protocol;

import com.newland.mtypex.convert.FieldConverter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * One field of a command or an answer on the wire: fields go in index order; a field with
 * minLen == maxLen has that fixed length, any other is preceded by its length (one byte, two
 * when maxLen is over 255).
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface CommandField {
    String name();

    /**
     * Sorts across the class and its superclasses.
     */
    int index();

    int maxLen();

    /**
     * With this default, a field with maxLen 0 is fixed at zero bytes.
     */
    int minLen() default 0;

    /**
     * Instantiated per field through its no-argument constructor.
     */
    Class<? extends FieldConverter> codec();
}
