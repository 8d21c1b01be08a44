/*
 * Handle whose size is the int fixed at construction; reset does nothing, so size never changes.
 */
package com.ralvolio.translator;

public final class ConstantIntValue implements Handle {
    public final int value;

    public ConstantIntValue(int value) {
        this.value = value;
    }

    @Override
    public int size() {
        return this.value;
    }

    @Override
    public void reset() {
    }
}
