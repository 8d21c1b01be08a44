/*
 * Read-only, random-access List base in which subclasses supply size and get, and every query,
 * comparison, hash and iterator here is built from those two calls. Mutators throw
 * UnsupportedOperationException. Empty results share singletons: zero-length sublists return the
 * empty list instance, and iterators over an empty list return one shared iterator. Searches skip
 * null, so indexOf, lastIndexOf and contains report null as absent.
 */
package com.ralvolio.translator;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

import javax.annotation.CheckForNull;

public abstract class ImmutableListBase extends ImmutableCollectionBase implements List, RandomAccess {
    /**
     * Shared by all empty lists; it is built over the empty list instance at position 0.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(EmptyImmutableList.INSTANCE, 0);

    @Override
    public ImmutableListBase subList(int fromIndex, int toIndex) {
        AppUtils.checkFromToIndex(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        ImmutableListBase result;
        // For in-range bounds, length equals size only for (0, size), so the list returns itself.
        // For example, on a 5-element list subList(0, 5) is this, subList(2, 2) is the empty list,
        // and subList(1, 4) is a 3-element view starting at index 1.
        if (length == this.size()) {
            result = this;
        } else if (length == 0) {
            result = (ImmutableListBase) EmptyImmutableList.INSTANCE;
        } else {
            result = new ImmutableSubList(this, fromIndex, length);
        }

        return result;
    }

    @Override
    @Deprecated
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final boolean addAll(int index, Collection c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean contains(@CheckForNull Object o) {
        // indexOf returns -1 for null, so contains(null) is false even if a null element is
        // stored.
        return indexOf(o) >= 0;
    }

    @Override
    public int copyIntoArray(Object[] dst) {
        // Copies starting at dst[0] and returns the count; dst must hold at least size slots, or
        // the write throws ArrayIndexOutOfBoundsException.
        int size = size();
        for (int i = 0; i < size; i++) {
            dst[i] = get(i);
        }
        return size;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        boolean result;
        if (obj == this) {
            result = true;
        } else if (obj instanceof List) {
            List list = (List) obj;
            int size = size();
            // Different sizes settle the result without touching any elements.
            if ((size == list.size())) {
                result = true;
                // Random-access lists are compared by index; other lists are compared by walking
                // both iterators, which still check whether either one runs out first.
                if (list instanceof RandomAccess) {
                    for (int i = 0; i < size; i++) {
                        Object first = get(i);
                        Object second = list.get(i);
                        // Null-safe element test: identical references, including two nulls,
                        // match; otherwise equals on the first element decides.
                        if (first == second || (first != null && first.equals(second))) {
                            continue;
                        }
                        result = false;
                        break;
                    }
                } else {
                    ImmutableListIterator ownIterator = listIterator(0);
                    Iterator otherIterator = list.iterator();
                    while (true) {
                        if (!ownIterator.hasNextElement()) {
                            // Equal only if the other iterator ends at the same point.
                            result = !otherIterator.hasNext();
                            break;
                        }
                        if (!otherIterator.hasNext()) {
                            result = false;
                            break;
                        }
                        Object first = ownIterator.nextElement();
                        Object second = otherIterator.next();
                        if (!(first == second || (first != null && first.equals(second)))) {
                            result = false;
                            break;
                        }
                    }
                }
            } else {
                result = false;
            }
        } else {
            result = false;
        }
        return result;

    }

    @Override
    public final int hashCode() {
        int size = size();
        int hash = 1;
        for (int i = 0; i < size; i++) {
            // Uses the same 31-based formula as List.hashCode, so a single element with hash 7
            // gives 31 + 7 = 38. Elements must be non-null, because get(i).hashCode() throws
            // NullPointerException on null.
            hash = hash * 31 + get(i).hashCode();
        }
        return hash;

    }

    @Override
    public final int indexOf(@CheckForNull Object obj) {
        int result;
        if (obj == null) {
            result = -1;
        } else {
            result = -1;
            int size = size();
            for (int i = 0; i < size; i++) {
                // Scans forward and stops at the first match, so for [a, b, a] indexOf(a) is 0.
                if (obj.equals(get(i))) {
                    result = i;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final int lastIndexOf(@CheckForNull Object obj) {
        int result;
        if (obj == null) {
            result = -1;
        } else {
            result = -1;
            // Scans backward from the end, so for [a, b, a] lastIndexOf(a) is 2.
            for (int i = size() - 1; i >= 0; i--) {
                if (obj.equals(get(i))) {
                    result = i;
                    break;
                }
            }
        }
        return result;

    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        AppUtils.checkIndex(index, this.size());
        ImmutableListIterator result;
        // An empty list hands back the shared EMPTY_ITERATOR instead of building a new one.
        if (this.isEmpty()) {
            result = EMPTY_ITERATOR;
        } else {
            result = new ImmutableListIterator(this, index);
        }

        return result;
    }

    @Override
    @Deprecated
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    @Deprecated
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException();
    }
}
