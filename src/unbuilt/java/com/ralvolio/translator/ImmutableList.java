/*
 * Base for read-only random-access lists: lookup, iteration, equality, hashing and array copying
 * here are built only on size() and get(i). Iterators come from listIterator, which hands every
 * empty list one shared EMPTY iterator; subList returns this list or LocaleList.EMPTY when it can,
 * and otherwise builds an ImmutableSubList view. The index-based mutators throw
 * UnsupportedOperationException.
 */
package com.ralvolio.translator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableList extends BaseImmutableCollection implements List, RandomAccess {
    /**
     * A shared iterator over LocaleList.EMPTY at position 0, returned for every empty list.
     */
    public static final ListIteratorImpl EMPTY = new ListIteratorImpl(LocaleList.EMPTY, 0);

    @Override // java.util.List
    public final int indexOf(@CheckForNull Object obj) {
        // A null query returns -1 without scanning, so contains(null) is false.
        if (obj == null) {
            return -1;
        }
        int size = size();
        for (int i = 0; i < size; i++) {
            if (obj.equals(get(i))) {
                return i;
            }
        }
        return -1;
    }

    @Override // java.util.List
    public final int lastIndexOf(@CheckForNull Object obj) {
        if (obj == null) {
            return -1;
        }
        // Scans from the end, so the highest matching index wins; for example, [a, b, a] gives 2
        // for a.
        for (int size = size() - 1; size >= 0; size--) {
            if (obj.equals(get(size))) {
                return size;
            }
        }
        return -1;
    }

    @Override // java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public final ListIteratorImpl listIterator(int i) {
        AppRegistry2.checkPositionIndex(i, size());
        // Empty lists reuse the shared EMPTY iterator instead of allocating a new one.
        if (isEmpty()) {
            return EMPTY;
        }
        return new ListIteratorImpl(this, i);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override // java.util.List
    public ImmutableList subList(int i, int i2) {
        AppRegistry2.checkPositionIndexes(i, i2, size());
        // For example, on a 6-element list subList(1, 4) has length 3 and becomes an
        // ImmutableSubList starting at offset 1; subList(0, 6) returns this list, and subList(2,
        // 2) returns the shared empty list.
        int i3 = i2 - i;
        if (i3 == size()) {
            return this;
        }
        if (i3 == 0) {
            return LocaleList.EMPTY;
        }
        return new ImmutableSubList(this, i, i3);
    }

    @Override // java.util.Collection, java.util.List
    public final boolean contains(@CheckForNull Object obj) {
        return indexOf(obj) >= 0;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean equals(@CheckForNull Object obj) {
        if (obj == this) {
            return true;
        }
        // Equal only to another List of the same size whose elements match pairwise, with null
        // matching only null.
        if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            if (size == list.size()) {
                // Random-access lists are compared by index; other lists are walked with
                // iterators, which catch the other list running out early or having extra
                // elements.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object obj2 = get(i);
                        Object obj3 = list.get(i);
                        if (!(obj2 == obj3 || (obj2 != null && obj2.equals(obj3)))) {
                            return false;
                        }
                    }
                    return true;
                }
                ListIteratorImpl listIterator = listIterator(0);
                Iterator it = list.iterator();
                while (listIterator.hasNextItem()) {
                    if (!it.hasNext()) {
                        return false;
                    }
                    Object nextItem = listIterator.nextItem();
                    Object next = it.next();
                    if (nextItem != next) {
                        if (nextItem == null || !nextItem.equals(next)) {
                            return false;
                        }
                    }
                }
                if (it.hasNext()) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override // java.util.Collection, java.util.List
    public final int hashCode() {
        int size = size();
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            // Uses the standard List hash formula; for example, element hashes 2 and 5 give
            // (31*1+2)*31+5 = 1028, and an empty list gives 1.
            i = (i * 31) + get(i2).hashCode();
        }
        return i;
    }

    @Override // BaseImmutableCollection
    public int copyIntoArray(Object[] objArr) {
        int size = size();
        for (int i = 0; i < size; i++) {
            objArr[i] = get(i);
        }
        return size;
    }

    @Override // java.util.List
    @Deprecated
    public final void add(int i, Object obj) {
        // Every positional mutator throws, because the list cannot change.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final boolean addAll(int i, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object remove(int i) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.List
    @Deprecated
    public final Object set(int i, Object obj) {
        throw new UnsupportedOperationException();
    }
}
