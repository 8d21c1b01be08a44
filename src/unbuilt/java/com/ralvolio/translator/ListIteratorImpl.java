/*
 * Walks an ImmutableList in both directions with a cursor that sits between elements, from 0
 * before the first to size after the last. next and previous move the cursor and return the
 * element they pass, throwing NoSuchElementException at either end.
 */
package com.ralvolio.translator;

import java.util.NoSuchElementException;

public final class ListIteratorImpl extends BaseIterator {
    public int cursor;
    public final ImmutableList list;
    public final int size;

    public ListIteratorImpl(ImmutableList list, int index) {
        this.list = list;
        int length = list.size();
        AppRegistry2.checkPositionIndex(index, length);
        // size is read once here, so later bounds checks use the length at construction.
        this.size = length;
        this.cursor = index;
    }

    public final Object nextItem() {
        if (!hasNextItem()) {
            throw new NoSuchElementException();
        }
        int i = this.cursor;
        this.cursor = i + 1;
        return this.list.get(i);
    }

    public final Object previousItem() {
        if (!hasPreviousItem()) {
            throw new NoSuchElementException();
        }
        // Decrementing before the read returns the element left of the cursor: at cursor 3,
        // previous returns index 2, the same element a preceding next returned.
        int i = this.cursor - 1;
        this.cursor = i;
        return this.list.get(i);
    }

    public final boolean hasNextItem() {
        return this.cursor < this.size;
    }

    public final boolean hasPreviousItem() {
        return this.cursor > 0;
    }

    @Override
    public final boolean hasNext() {
        return hasNextItem();
    }

    @Override
    public final boolean hasPrevious() {
        return hasPreviousItem();
    }

    @Override
    public final Object next() {
        return nextItem();
    }

    @Override
    public final int nextIndex() {
        return this.cursor;
    }

    @Override
    public final Object previous() {
        return previousItem();
    }

    @Override
    public final int previousIndex() {
        return this.cursor - 1;
    }
}
