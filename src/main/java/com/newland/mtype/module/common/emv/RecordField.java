package com.newland.mtype.module.common.emv;

/** One field of a transaction log record: the AppRecord field it fills and its length. */
public class RecordField {
    private final String name;
    private final int length;

    public RecordField(String name, int length) {
        this.name = name;
        this.length = length;
    }

    public String getName() {
        return name;
    }

    public int getLength() {
        return length;
    }
}
