/*
 * Immutable list over a backing array, starting at an offset and holding a fixed number of
 * elements.
 */
package com.ralvolio.translator;

import java.util.Objects;

public final class RegularImmutableList2 extends ImmutableList2 {
    public final transient Object[] elements;
    public final transient int offset;
    public final transient int length;

    public RegularImmutableList2(Object[] elements, int offset, int length) {
        this.elements = elements;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public int size() {
        return this.length;
    }

    @Override
    public Object get(int index) {
        // The index is checked against length first, so an out-of-range index fails here before
        // the array is read.
        LogUtils.checkIndex(index, this.length);
        Object[] objArray = this.elements;
        // Reads every second slot from offset onward. With offset 1, index 2 reads elements[5].
        int index2 = index + index + this.offset;
        Object obj = objArray[index2];
        // A null slot throws NullPointerException instead of being returned.
        Objects.requireNonNull(obj);
        return obj;
    }
}
