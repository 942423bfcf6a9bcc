package com.newland.mtype.module.common.emv;

/** Where the cardholder's PIN is checked. */
public enum EmvPinInputType {
    OFFLINE, ONLINE, NONE
}
