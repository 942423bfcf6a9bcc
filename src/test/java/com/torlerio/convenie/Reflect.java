/*
 * Reads or writes a declared field by name through reflection, even when it is private. Both get
 * and set resolve the field with field, which starts at the object's runtime class and climbs
 * through its superclasses.
 */
package com.torlerio.convenie;

import java.lang.reflect.Field;

/** Reads and sets a screen's own fields (what its list or a tap on its views holds). */
final class Reflect {
    private Reflect() {
    }

    private static Field field(Object target, String name) {
        // The first class in the chain that declares the name wins, so a subclass field hides a
        // same-named field further up.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look further up
            }
        }
        // Reached only when no class up to Object declares the name.
        throw new IllegalArgumentException(name);
    }

    static Object get(Object target, String name) {
        try {
            return field(target, name).get(target);
        } catch (IllegalAccessException e) {
            // setAccessible has already run, so this is rethrown unchecked and callers need no
            // throws clause.
            throw new IllegalStateException(e);
        }
    }

    static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
