package com.newland.mtype.module.common.emv;

/** The EMV kernel's mode: contact (EMV/PBOC) or contactless (qPBOC). */
public enum EmvWorkingMode {
    CONTACT, CONTACTLESS
}
