package com.newland.mtype.util;

import com.newland.mtype.module.common.emv.AidConfig;
import com.newland.mtype.module.common.emv.CertificateInfo;
import com.newland.mtype.module.common.emv.EmvCardInfo;
import com.newland.mtype.module.common.emv.EmvData;
import com.newland.mtype.module.common.emv.EmvDataRecord;
import com.newland.mtype.module.common.emv.EmvLenType;
import com.newland.mtype.module.common.emv.EmvSettings;
import com.newland.mtype.module.common.emv.EmvTag;
import com.newland.mtype.module.common.emv.EmvTagClass;
import com.newland.mtype.module.common.emv.EmvTagInfo;
import com.newland.mtype.module.common.emv.EmvTagType;
import com.newland.mtype.module.common.emv.EmvTagValueType;
import com.newland.mtype.module.common.emv.EmvTransactionData;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

import com.newland.mtypex.tlv.emv.dictionary.TagDictionary;

/**
 * TLV helpers: tag bytes, and the dictionary of the tags the SDK's data classes carry.
 */
public final class TlvUtils {
    private static TagDictionary dictionary;

    private TlvUtils() {
    }

    public static byte[] tagToBytes(int tag, boolean trimmed) {
        return TagUtils.toBytes(tag, trimmed);
    }

    /** The tags of the SDK's EMV data classes, named after their fields. */
    public static synchronized TagDictionary getTagDictionary() {
        if (dictionary == null) {
            Map<Integer, EmvTagInfo> tags = new LinkedHashMap<>();
            for (Class<?> c : new Class<?>[]{EmvData.class, EmvDataRecord.class, EmvCardInfo.class,
                    EmvTransactionData.class, EmvSettings.class, AidConfig.class, CertificateInfo.class}) {
                for (Field f : c.getDeclaredFields()) {
                    EmvTag t = f.getAnnotation(EmvTag.class);
                    if (t != null && !tags.containsKey(t.tag())) {
                        tags.put(t.tag(), new Info(t.tag(), f.getName(), f.getType()));
                    }
                }
            }
            dictionary = new TagDictionary(tags);
        }
        return dictionary;
    }

    private static final class Info implements EmvTagInfo {
        private final int tag;
        private final String name;
        private final Class<?> type;

        Info(int tag, String name, Class<?> type) {
            this.tag = tag;
            this.name = name;
            this.type = type;
        }

        private int firstByte() {
            byte[] b = TagUtils.toBytes(tag, true);
            return b[0] & 0xFF;
        }

        @Override
        public int getTag() {
            return tag;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public EmvTagValueType getValueType() {
            return type == String.class ? EmvTagValueType.TEXT
                    : type == byte[].class ? EmvTagValueType.BINARY : EmvTagValueType.NUMERIC;
        }

        @Override
        public EmvTagClass getTagClass() {
            return EmvTagClass.values()[firstByte() >> 6];
        }

        @Override
        public EmvTagType getTagType() {
            return (firstByte() & 0x20) != 0 ? EmvTagType.CONSTRUCTED : EmvTagType.PRIMITIVE;
        }

        @Override
        public EmvLenType getLenType() {
            return getFixedLength() > 0 ? EmvLenType.FIXED : EmvLenType.VARIABLE;
        }

        @Override
        public int getMinLength() {
            return getFixedLength() > 0 ? getFixedLength() : 0;
        }

        @Override
        public int getMaxLength() {
            return getFixedLength() > 0 ? getFixedLength() : 255;
        }

        @Override
        public int getFixedLength() {
            return type == byte.class || type == boolean.class ? 1 : 0;
        }

        @Override
        public boolean isMandatory() {
            return false;
        }

        @Override
        public boolean isMultiple() {
            return false;
        }
    }
}
