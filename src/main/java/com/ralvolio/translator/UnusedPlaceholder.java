/*
 * Declares a stateless final class whose only member is an empty constructor.
 */
package com.ralvolio.translator;

public final class UnusedPlaceholder {
    public UnusedPlaceholder() {
    }
}
