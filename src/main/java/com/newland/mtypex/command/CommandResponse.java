/*
 * Gives every answer type a reflective factory: create builds the instance with its no-argument
 * constructor and sets fields by name, searching from the type up through its superclasses.
 */
package com.newland.mtypex.command;

import com.newland.mtypex.message.DeviceResponse;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * Base of the device's answers. The device side builds an answer with {@link #create}, naming
 * the answer's fields.
 */
public abstract class CommandResponse implements DeviceResponse, Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A new answer of the given type with the named fields set: create(T.class, "keyCode", 0x31, ...).
     */
    public static <T> T create(Class<T> type, Object... namesAndValues) {
        try {
            Constructor<T> ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T response = ctor.newInstance();
            // Arguments go in name, value pairs; a last unpaired name is ignored, and a non-String
            // name throws ClassCastException.
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                Field field = findField(type, (String) namesAndValues[i]);
                field.setAccessible(true);
                // Boxed values are unwrapped for primitive fields; a mismatched value throws
                // IllegalArgumentException, which is not wrapped.
                field.set(response, namesAndValues[i + 1]);
            }
            return response;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't build " + type.getName() + ": " + e, e);
        }
    }

    /**
     * The nearest declaration wins, so a subclass field hides a superclass field of the same name.
     */
    static Field findField(Class<?> type, String name) throws NoSuchFieldException {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new NoSuchFieldException(type.getName() + "." + name);
    }
}
