/*
 * Writes the CommandField fields of any object as bytes in index order and builds an object back
 * from bytes the same way; each field's FieldConverter turns the value into bytes, and the codec
 * adds only fixed-length padding or a length prefix.
 */
package com.newland.mtypex.protocol;

import com.newland.mtypex.convert.FieldConverter;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Encodes the {@link CommandField} fields of a command or an answer into the wire bytes and
 * decodes them back.
 */
public final class CommandCodec {

    private CommandCodec() {
    }

    /** True when the class has fields to put on the wire. */
    public static boolean hasFields(Class<?> type) {
        return !fields(type).isEmpty();
    }

    public static byte[] encode(Object message) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Field f : fields(message.getClass())) {
            CommandField cf = f.getAnnotation(CommandField.class);
            f.setAccessible(true);
            Object value = f.get(message);
            // A null field adds no bytes of its own: all zeros for a fixed field, a zero length
            // otherwise.
            byte[] bytes = value == null ? new byte[0] : converter(cf).encode(value);
            if (cf.minLen() == cf.maxLen()) {
                byte[] fixed = new byte[cf.maxLen()];
                int n = Math.min(bytes.length, fixed.length);
                // Fixed fields are right-aligned: a shorter value gets leading zeros, a longer one
                // keeps its last bytes; with maxLen 2, bytes 05 become 00 05 and 01 02 03 become
                // 02 03.
                System.arraycopy(bytes, bytes.length - n, fixed, fixed.length - n, n);
                out.write(fixed);
            } else {
                if (bytes.length > cf.maxLen()) {
                    throw new IllegalArgumentException(cf.name() + " longer than " + cf.maxLen());
                }
                // Over 255 the prefix has two bytes, high then low; write keeps the low 8 bits, so
                // a length of 300 is written 0x01 0x2C.
                if (cf.maxLen() > 255) {
                    out.write(bytes.length >> 8);
                }
                out.write(bytes.length);
                out.write(bytes);
            }
        }
        return out.toByteArray();
    }

    public static <T> T decode(Class<T> type, byte[] body) throws Exception {
        Constructor<T> ctor = type.getDeclaredConstructor();
        ctor.setAccessible(true);
        T message = ctor.newInstance();
        int pos = 0;
        for (Field f : fields(type)) {
            CommandField cf = f.getAnnotation(CommandField.class);
            // Once the body is used up, the remaining fields keep their constructor defaults.
            if (pos >= body.length) {
                break;
            }
            int len;
            if (cf.minLen() == cf.maxLen()) {
                len = cf.maxLen();
            } else {
                // Reads the prefix encode wrote: one byte, or high then low byte when maxLen is
                // over 255.
                len = body[pos++] & 0xFF;
                if (cf.maxLen() > 255) {
                    len = (len << 8) | (body[pos++] & 0xFF);
                }
            }
            Object value = converter(cf).decode(body, pos, len);
            pos += len;
            f.setAccessible(true);
            // Field.set would not narrow, for example, an Integer into a byte field, so numbers
            // are converted for byte and int fields.
            if (f.getType() == byte.class && value instanceof Number) {
                f.setByte(message, ((Number) value).byteValue());
            } else if (f.getType() == int.class && value instanceof Number) {
                f.setInt(message, ((Number) value).intValue());
            } else {
                f.set(message, value);
            }
        }
        return message;
    }

    private static FieldConverter converter(CommandField cf) throws Exception {
        // A new converter instance per field, so converters need a no-argument constructor.
        Constructor<? extends FieldConverter> ctor = cf.codec().getDeclaredConstructor();
        ctor.setAccessible(true);
        return ctor.newInstance();
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        // Walks from the type up through its superclasses, stopping before Object.
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.isAnnotationPresent(CommandField.class)) {
                    list.add(f);
                }
            }
        }
        // One index order across the whole class chain.
        list.sort(Comparator.comparingInt(f -> f.getAnnotation(CommandField.class).index()));
        return list;
    }
}
