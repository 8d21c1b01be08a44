/*
 * Immutable holder that pairs a throwable with a value and a metadata object; the constructor
 * stores all three unchecked, so any of them may be null.
 */
package com.ralvolio.translator;

public final class ErrorResult {

    public final Throwable error;
    public final Object value;
    public final Object metadata;

    public ErrorResult(final Throwable throwable, final Object value, final Object metadata) {
        this.error = throwable;
        this.value = value;
        this.metadata = metadata;
    }
}
