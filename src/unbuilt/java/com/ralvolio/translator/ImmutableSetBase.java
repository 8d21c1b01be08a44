/*
 * Base for immutable sets that gives Set equality and hash codes, so instances compare equal to
 * any Set with the same elements. It holds an optional, transient asList field.
 */
package com.ralvolio.translator;

import java.util.Iterator;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class ImmutableSetBase<E> extends ImmutableCollectionBase<E> implements Set<E> {
    @CheckForNull
    public transient ImmutableList2<E> asList;

    @Override
    public final boolean equals(@CheckForNull Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> that = (Set<?>) object;
            try {
                // Equal sizes plus containing every element of the other set means the sets are
                // equal. For example, {a, b} against {b, a} gives 2 == 2 and containsAll is true.
                return size() == that.size() && containsAll(that);
            } catch (NullPointerException ignored) {
                return false;
            } catch (ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator<E> iterator = iterator();
        int hashCode = 0;
        while (iterator.hasNext()) {
            Object element = iterator.next();
            // Sums the element hashes, counting null as 0, so order does not matter. For example,
            // elements hashing to 3 and 5 give 8.
            hashCode += element != null ? element.hashCode() : 0;
        }
        return hashCode;
    }
}
