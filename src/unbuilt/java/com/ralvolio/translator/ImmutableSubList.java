/*
 * Presents a window of another immutable list without copying: indexes are shifted by offset into
 * the delegate and bounded by length. Nested subList calls are translated and handed to the
 * delegate.
 */
package com.ralvolio.translator;

import javax.annotation.CheckForNull;

public final class ImmutableSubList extends ImmutableList {
    public final transient int length;
    public final ImmutableList delegate;
    public final transient int offset;

    public ImmutableSubList(ImmutableList delegate, int offset, int length) {
        this.delegate = delegate;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final ImmutableList subList(int i, int i2) {
        // Bounds are checked against this window's length before shifting; with offset 3,
        // subList(1, 3) asks the delegate for subList(4, 6).
        AppRegistry2.checkPositionIndexes(i, i2, this.length);
        int i3 = this.offset;
        return this.delegate.subList(i + i3, i2 + i3);
    }

    @Override
    public final Object get(int i) {
        AppRegistry2.checkElementIndex(i, this.length);
        return this.delegate.get(i + this.offset);
    }

    @Override
    public final int internalArrayEnd() {
        // With a delegate starting at 2 in its array, offset 3 and length 4, the window's start is
        // 5 and its end is 9.
        return this.delegate.internalArrayStart() + this.offset + this.length;
    }

    @Override
    public final int internalArrayStart() {
        return this.delegate.internalArrayStart() + this.offset;
    }

    @Override
    @CheckForNull
    public final Object[] internalArray() {
        return this.delegate.internalArray();
    }

    @Override
    public final int size() {
        return this.length;
    }
}
