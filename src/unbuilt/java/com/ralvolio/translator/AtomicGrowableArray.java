/*
 * Growable array built on AtomicReferenceArray. A read past the end returns null. A write past the
 * end copies the elements into a larger array and then publishes it through the volatile field.
 * size reports the current capacity, not a count of stored elements.
 */
package com.ralvolio.translator;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.ranges.RangesKt;

public final class AtomicGrowableArray<T> {
    private volatile AtomicReferenceArray<T> array;

    public AtomicGrowableArray(int initialCapacity) {
        array = new AtomicReferenceArray<>(initialCapacity);
    }

    public final T getOrNull(int index) {
        AtomicReferenceArray<T> current = array;
        // Reads the volatile field once, so the bounds check and the get use the same array
        // instance.
        return (index < current.length()) ? current.get(index) : null;
    }

    public final void set(int index, kotlinx.coroutines.scheduling.a.a_2 element) {
        AtomicReferenceArray<T> current = array;
        int length = current.length();

        if (index < length) {
            current.set(index, (T) element);
            return;
        }

        // New length is the larger of index+1 and double the old length: with length 4, index 5
        // gives 8 and index 10 gives 11.
        int newLength = RangesKt.coerceAtLeast(index + 1, length * 2);
        AtomicReferenceArray<T> newArray = new AtomicReferenceArray<T>(newLength);

        for (int i = 0; i < length; i++) {
            newArray.set(i, current.get(i));
        }

        newArray.set(index, (T) element);

        // The new array is published only after every slot is filled, so readers see either the
        // old array or the complete new one.
        array = newArray;
    }

    public final int size() {
        return array.length();
    }
}
