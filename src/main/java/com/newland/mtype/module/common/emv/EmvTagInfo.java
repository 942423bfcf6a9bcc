/*
 * Describes one EMV tag: its class, type, value type and length limits.
 */
package com.newland.mtype.module.common.emv;

public interface EmvTagInfo {
	int getTag();
	String getName();		
	EmvTagValueType getValueType();
	EmvTagClass getTagClass();
	EmvTagType getTagType();
	EmvLenType getLenType();
	int getMinLength();
	int getMaxLength();
	int getFixedLength();
	boolean isMandatory();
	boolean isMultiple();
}
