/*
 * Declares an empty final class whose only member is a no-argument constructor.
 */
package com.ralvolio.translator;

public final class EmptyPlaceholder {
    public EmptyPlaceholder() {
    }
}
