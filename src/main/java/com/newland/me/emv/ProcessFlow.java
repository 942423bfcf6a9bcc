/*
 * Fixed step sequences for an EMV run: each factory builds one immutable list of Step values, and
 * callers walk getSteps in order, calling the listener method named beside each Step. isLogQuery
 * tells the log-reading flow apart from the purchase flows.
 */
package com.newland.me.emv;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The steps a {@link DefaultEmvProcessor} goes through, and the listener calls between them.
 */
public final class ProcessFlow {

    public enum Step {
        /** the kernel selects the application and reads it: onStart */
        START,
        /** the card's data: onCardRead */
        READ_CARD,
        /** the cardholder's PIN: onPinInput (unless skipped) */
        PIN,
        /** the result: onResult */
        RESULT
    }

    /**
     * Wrapped unmodifiable in the constructor, so getSteps hands it out without a copy; add or set
     * on it throws UnsupportedOperationException.
     */
    private final List<Step> steps;

    private ProcessFlow(Step... steps) {
        this.steps = Collections.unmodifiableList(Arrays.asList(steps));
    }

    /** A purchase: start, card data, PIN, result. */
    public static ProcessFlow standard() {
        return new ProcessFlow(Step.START, Step.READ_CARD, Step.PIN, Step.RESULT);
    }

    /** A purchase in the contact kernel's mode: the same steps. */
    public static ProcessFlow modal() {
        return new ProcessFlow(Step.START, Step.READ_CARD, Step.PIN, Step.RESULT);
    }

    /** Reading the card's transaction log (tag DF77): start, result. */
    public static ProcessFlow logQuery() {
        return new ProcessFlow(Step.START, Step.RESULT);
    }

    public List<Step> getSteps() {
        return steps;
    }

    /**
     * True only for logQuery() among these factories, since it alone leaves out READ_CARD; the
     * constructor is private, so no other flow can exist.
     */
    public boolean isLogQuery() {
        return !steps.contains(Step.READ_CARD);
    }
}
