/*
 * Static setup fixes INITIAL at 0 and calls ValueConverter.systemProp, discarding its result.
 */
package com.ralvolio.translator;

public final class FlowDefaults {
    public static final int INITIAL;

    static {
        INITIAL = 0;
        ValueConverter.systemProp(
                "kotlinx.coroutines.flow.defaultConcurrency", 16, 1, Integer.MAX_VALUE);
    }
}
