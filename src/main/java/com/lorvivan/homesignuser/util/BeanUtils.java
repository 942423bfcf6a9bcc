/*
 * Sets bean properties from map entries by name through reflection. It tries public setters first
 * and declared fields second, converting each value with convert.
 */
package com.lorvivan.homesignuser.util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Copies a generic row map (as Gson/Jackson give them) into a bean: each key is matched to a
 * setter, or else a field, of the same name; numbers and other values are converted to the
 * property's type (String, int, long, double, float, boolean). Unknown keys are skipped.
 */
public class BeanUtils {

    public static void populateBean(Map<?, ?> map, Object bean) {
        if (map == null || bean == null) return;
        for (Map.Entry<?, ?> e : map.entrySet()) {
            if (e.getKey() == null) continue;
            String name = String.valueOf(e.getKey());
            if (name.isEmpty()) continue;
            Object value = e.getValue();
            // The key "age" gives setAge. A key whose setter throws or takes the wrong argument
            // falls back to the field path below.
            String setter = "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1);
            boolean done = false;
            for (Method m : bean.getClass().getMethods()) {
                // getMethods covers public methods, inherited ones included, so overloads are
                // tried in turn until one accepts the converted value.
                if (m.getName().equals(setter) && m.getParameterTypes().length == 1) {
                    try {
                        m.invoke(bean, convert(value, m.getParameterTypes()[0]));
                        done = true;
                        break;
                    } catch (Exception ignored) {
                    }
                }
            }
            if (done) continue;
            // The loop walks up the class chain, so fields declared in a superclass are found. A
            // static field, or any failure other than a missing field, stops the search.
            for (Class<?> c = bean.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Field f = c.getDeclaredField(name);
                    if (Modifier.isStatic(f.getModifiers())) break;
                    f.setAccessible(true);
                    f.set(bean, convert(value, f.getType()));
                    break;
                } catch (NoSuchFieldException ignored) {
                } catch (Exception ex) {
                    break;
                }
            }
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (value == null) {
            // Null becomes false for boolean, zero for other primitives through the "0" path, and
            // null for object types.
            return type.isPrimitive() ? (type == boolean.class ? Boolean.FALSE : convert("0", type)) : null;
        }
        if (type.isInstance(value)) return value;
        String s = String.valueOf(value);
        // A whole Double such as 5.0 becomes "5", so a String property gets "5" and not "5.0".
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value) && !Double.isInfinite((Double) value)) {
            s = String.valueOf(((Double) value).longValue());
        }
        if (type == String.class) return s;
        // The text is parsed as a double and then cast, so "2.7" gives 2 and an empty string gives
        // 0. Text that is not a number throws, and populateBean catches that.
        if (type == int.class || type == Integer.class) return s.isEmpty() ? 0 : (int) Double.parseDouble(s);
        if (type == long.class || type == Long.class) return s.isEmpty() ? 0L : (long) Double.parseDouble(s);
        if (type == double.class || type == Double.class) return s.isEmpty() ? 0d : Double.parseDouble(s);
        if (type == float.class || type == Float.class) return s.isEmpty() ? 0f : Float.parseFloat(s);
        if (type == boolean.class || type == Boolean.class) return "true".equalsIgnoreCase(s) || "1".equals(s);
        // Any other type is built by a JSON round trip of the value.
        return JsonUtil.fromJson(JsonUtil.toJson(value), type);
    }
}
