/*
 * Holds a level-2 process amount that is fixed when built. The BigDecimal is stored and returned
 * as given, with no scale or null checks.
 */
package com.newland.mtype.module.common.emv.level2;

import java.math.BigDecimal;

/** A level-2 process's parameters. */
public class ProcessParams {
    private final BigDecimal amount;

    public ProcessParams(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
