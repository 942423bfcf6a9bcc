package com.newland.mtype.module.common.emv;

import java.util.List;

/** The fields of a transaction log record, in order. */
public class RecordLayout {
    private final List<RecordField> fields;

    public RecordLayout(List<RecordField> fields) {
        this.fields = fields;
    }

    public List<RecordField> getFields() {
        return fields;
    }
}
