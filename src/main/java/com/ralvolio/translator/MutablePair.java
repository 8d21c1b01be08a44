/*
 * Holds two public mutable values of the same type and gives them value semantics. equals matches
 * another MutablePair or an androidx Pair element by element, hashCode combines the element
 * hashes, and toString prints both.
 */
package com.ralvolio.translator;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.core.util.Pair;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class MutablePair<T> {

    // androidx Pair 또는 MutablePair 와 같은지 비교한다
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof MutablePair) {
            MutablePair<?> m = (MutablePair<?>) obj;
            return objectsEqual(m.first, first) && objectsEqual(m.second, second);
        }
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair<?, ?> p = (Pair<?, ?>) obj;
        return objectsEqual(p.first, first) && objectsEqual(p.second, second);
    }

    private static boolean objectsEqual(Object a, Object b) {
        // Null-tolerant equality: two nulls match, and a null never equals a non-null value.
        return a == b || (a != null && a.equals(b));
    }

    @Override
    public int hashCode() {
        // Each null counts as 0, and XOR ignores order, so swapping first and second keeps the
        // hash; hashes 3 and 5 give 6 either way.
        return (first == null ? 0 : first.hashCode()) ^ (second == null ? 0 : second.hashCode());
    }

    @Override
    public String toString() {
        return "Pair{" + String.valueOf(first) + " " + String.valueOf(second) + "}";
    }

    @Nullable
    public T first;
    @Nullable
    public T second;
}
