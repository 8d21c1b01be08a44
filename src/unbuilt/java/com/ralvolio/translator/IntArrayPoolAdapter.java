/*
 * Describes plain int arrays to an array pool: it reports length, the pool name and a default size
 * of 4, and allocates zeroed int arrays on request.
 */
package com.ralvolio.translator;

public final class IntArrayPoolAdapter implements ArrayPoolAdapter<int[]> {
    @Override
    public final int getArrayLength(Object intArray) {
        // Throws ClassCastException if given anything other than an int[].
        return ((int[])intArray).length;
    }

    @Override
    public final String getPoolName() {
        return "IntegerArrayPool";
    }

    @Override
    public final int getDefaultSize() {
        return 4;
    }

    @Override
    public final Object newArray(int length) {
        return new int[length];
    }
}
