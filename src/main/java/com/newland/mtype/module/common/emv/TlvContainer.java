/*
 * Maps EMV data between annotated Java fields and BER-TLV bytes. A reflection scan of EmvTag
 * fields, rebuilt on each call, links each tag to a field. setTagValue() and getTagData() route a
 * tag to that field and convert it with fromBytes() and toBytes(). Tags with no field go to a raw
 * map. encode() writes field tags first and then raw tags, and decode() parses tag, length and
 * value triples and feeds each one through setTagValue().
 */
package com.newland.mtype.module.common.emv;

import com.newland.mtype.util.TagUtils;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * EMV data as tags: the {@link EmvTag} fields of the subclass plus any raw tag values. Reads and
 * writes BER-TLV. Field values on the wire: byte[] as is; String as ASCII; int/Integer big-endian
 * in as few bytes as needed; byte as one byte; an enum as its ordinal.
 */
public abstract class TlvContainer {
    /**
     * Holds only tags that have no EmvTag field, because setTagValue() sends field tags to the
     * field. Insertion order is kept, so encode() writes raw tags in the order they arrived, and a
     * repeated tag overwrites the earlier value.
     */
    private final Map<Integer, byte[]> values = new LinkedHashMap<>();

    /** The tags of the class's {@link EmvTag} fields. */
    public static Set<Integer> tagsOf(Class<?> type) {
        Set<Integer> tags = new LinkedHashSet<>();
        for (Field f : tagFields(type).values()) {
            tags.add(f.getAnnotation(EmvTag.class).tag());
        }
        return tags;
    }

    /**
     * Same result as tagsOf(). The set follows declaration order, subclass fields first.
     */
    public static Set<Integer> collectTags(Class<?> type) {
        return tagsOf(type);
    }

    /** The tags this container's fields need. */
    public Set<Integer> requiredTags() {
        return tagsOf(getClass());
    }

    /** Sets a tag's value; a tag that names a field sets the field. */
    public void setTagValue(int tag, byte[] value) {
        // The field map is rebuilt by reflection on every call, so a tight loop of calls repeats
        // the scan each time.
        Field f = tagFields(getClass()).get(tag);
        if (f == null) {
            values.put(tag, value);
            return;
        }
        try {
            f.setAccessible(true);
            // The bytes are converted to the field's declared type. For example, {0x01, 0x2C} on
            // an Integer field becomes 300.
            f.set(this, fromBytes(f.getType(), value));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A tag's value, or null when it has none. */
    public byte[] getTagData(int tag) {
        Field f = tagFields(getClass()).get(tag);
        if (f == null) {
            return values.get(tag);
        }
        try {
            f.setAccessible(true);
            Object v = f.get(this);
            // A field left null falls back to the raw map for the same tag, so only non-null field
            // values are converted with toBytes().
            return v == null ? values.get(tag) : toBytes(v);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** All values as BER-TLV. */
    public byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Field tags come first in field-map order, then raw tags in arrival order. The
        // LinkedHashSet drops a raw tag that duplicates a field tag.
        Set<Integer> tags = new LinkedHashSet<>(tagFields(getClass()).keySet());
        tags.addAll(values.keySet());
        for (int tag : tags) {
            byte[] v = getTagData(tag);
            // A null value means no data, so the tag is left out entirely instead of being written
            // with length zero.
            if (v == null) {
                continue;
            }
            out.write(TagUtils.toBytes(tag, true), 0, TagUtils.toBytes(tag, true).length);
            // Uses the short form below 128 and the long forms 0x81 and 0x82 otherwise. For
            // example, length 5 gives 05, 200 gives 81 C8, and 300 gives 82 01 2C.
            if (v.length < 0x80) {
                out.write(v.length);
            } else if (v.length < 0x100) {
                out.write(0x81);
                out.write(v.length);
            } else {
                out.write(0x82);
                out.write(v.length >> 8);
                out.write(v.length);
            }
            out.write(v, 0, v.length);
        }
        return out.toByteArray();
    }

    /** Reads BER-TLV into this container. */
    public void decode(byte[] tlv) {
        int pos = 0;
        while (pos < tlv.length) {
            // When the first byte has all five low bits set, more tag bytes follow. Each one is
            // shifted in, and the loop goes on while a byte has its high bit set. For example, 9F
            // 1A gives 0x9F1A and DF 01 gives 0xDF01.
            int tag = tlv[pos++] & 0xFF;
            if ((tag & 0x1F) == 0x1F) {
                int b;
                do {
                    b = tlv[pos++] & 0xFF;
                    tag = (tag << 8) | b;
                } while ((b & 0x80) != 0);
            }
            // Reads the same three length forms that encode() writes. A byte of 0x83 or more is
            // taken as a literal length. Input that ends inside a tag or length throws
            // ArrayIndexOutOfBoundsException.
            int len = tlv[pos++] & 0xFF;
            if (len == 0x81) {
                len = tlv[pos++] & 0xFF;
            } else if (len == 0x82) {
                len = ((tlv[pos] & 0xFF) << 8) | (tlv[pos + 1] & 0xFF);
                pos += 2;
            }
            // If the length runs past the end of the input, Arrays.copyOfRange pads the value with
            // zero bytes instead of failing.
            setTagValue(tag, Arrays.copyOfRange(tlv, pos, pos + len));
            pos += len;
        }
    }

    /**
     * Walks from the class up through its superclasses, stopping at Object. Static fields are
     * skipped, and the first field found for a tag wins, so a subclass field shadows a superclass
     * field with the same tag.
     */
    static Map<Integer, Field> tagFields(Class<?> type) {
        Map<Integer, Field> fields = new LinkedHashMap<>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                EmvTag t = f.getAnnotation(EmvTag.class);
                if (t != null && !Modifier.isStatic(f.getModifiers()) && !fields.containsKey(t.tag())) {
                    fields.put(t.tag(), f);
                }
            }
        }
        return fields;
    }

    /**
     * The checks run in order: byte[] as is, String as US-ASCII, Byte and Boolean as one byte
     * (true as 1), and an enum as its ordinal. Any other value is cast to Number and written from
     * intValue(), so a non-Number value throws ClassCastException.
     */
    static byte[] toBytes(Object v) {
        if (v instanceof byte[]) {
            return (byte[]) v;
        }
        if (v instanceof String) {
            return ((String) v).getBytes(StandardCharsets.US_ASCII);
        }
        if (v instanceof Byte) {
            return new byte[]{(Byte) v};
        }
        if (v instanceof Boolean) {
            return new byte[]{(byte) ((Boolean) v ? 1 : 0)};
        }
        if (v instanceof Enum) {
            return new byte[]{(byte) ((Enum<?>) v).ordinal()};
        }
        int i = ((Number) v).intValue();
        return TagUtils.toBytes(i, true);
    }

    /**
     * byte[] is returned as is and String is decoded as US-ASCII. Byte takes the first byte, or 0
     * when empty. Boolean is true when the first byte is non-zero. An enum index is clamped to the
     * last constant, so byte 7 on a three-constant enum gives the third, and empty gives null.
     * Anything else folds bytes big-endian into an int, where empty gives 0 and only the last four
     * bytes of a longer value remain.
     */
    static Object fromBytes(Class<?> type, byte[] b) {
        if (type == byte[].class) {
            return b;
        }
        if (type == String.class) {
            return new String(b, StandardCharsets.US_ASCII);
        }
        if (type == byte.class || type == Byte.class) {
            return b.length == 0 ? (byte) 0 : b[0];
        }
        if (type == boolean.class || type == Boolean.class) {
            return b.length > 0 && b[0] != 0;
        }
        if (type.isEnum()) {
            Object[] constants = type.getEnumConstants();
            return b.length == 0 ? null : constants[Math.min(b[0] & 0xFF, constants.length - 1)];
        }
        int v = 0;
        for (byte x : b) {
            v = (v << 8) | (x & 0xFF);
        }
        return v;
    }
}
