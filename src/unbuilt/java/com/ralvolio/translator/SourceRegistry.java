/*
 * Fixed array of the two byte holders from ContextHelper, in a set order.
 */
package com.ralvolio.translator;

public final class SourceRegistry {
    public static final ByteHolder[] DEFAULT_SOURCES =
            new ByteHolder[] {
                    ContextHelper.firstBytes,
                    ContextHelper.secondBytes
            };
}
