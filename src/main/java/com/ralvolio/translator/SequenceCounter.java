/*
 * Holds one static AtomicInteger shared by all callers, starting at zero.
 */
package com.ralvolio.translator;

import java.util.concurrent.atomic.AtomicInteger;

public final class SequenceCounter {
    public static final AtomicInteger counter = new AtomicInteger(0);
}
