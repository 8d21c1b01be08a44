/*
 * Immutable holder for a single int, fixed at construction.
 */
package com.ralvolio.translator;

public final class IntValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
