/*
 * Read-only window of size elements onto another ImmutableList2 starting at offset, sharing its
 * backing array with no copy. The constructor does not check that the window fits, so callers
 * must.
 */
package com.ralvolio.translator;

import javax.annotation.CheckForNull;

public final class SubListView extends ImmutableList2 {
    public final transient int offset;
    public final transient int size;

    public final ImmutableList2 list;

    public SubListView(ImmutableList2 immutableList2, int i, int i2) {
        this.list = immutableList2;
        this.offset = i;
        this.size = i2;
    }

    @Override
    @CheckForNull
    public final Object[] internalArray() {
        return this.list.internalArray();
    }

    @Override
    public final int internalArrayStart() {
        return this.list.internalArrayStart() + this.offset;
    }

    @Override
    public final int internalArrayEnd() {
        // The end is the parent's start plus offset plus size. An offset 2, size 5 view over a
        // list that starts at 0 covers slots 2 up to 7.
        return this.list.internalArrayStart() + this.offset + this.size;
    }

    @Override
    public final Object get(int i) {
        // The index is checked against this view's size, not the parent's, and then shifted by
        // offset.
        LogUtils.checkElementIndex(i, this.size);
        return this.list.get(i + this.offset);
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final ImmutableList2 subList(int i, int i2) {
        // Bounds are checked against this view, and the parent builds the result from shifted
        // indices instead of wrapping this view. With offset 2, subList(1, 3) becomes
        // list.subList(3, 5).
        LogUtils.checkPositionIndexes(i, i2, this.size);
        ImmutableList2 immutableList2 = this.list;
        int i3 = this.offset;
        return immutableList2.subList(i + i3, i3 + i2);
    }
}
