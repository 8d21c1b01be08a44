/*
 * Repeats the inherited items without end: it reports Integer.MAX_VALUE as the count and maps each
 * position onto the real list by remainder.
 */
package com.ralvolio.translator;

import androidx.annotation.NonNull;

/** Adapter that repeats its items endlessly. */
public final class CyclicPagerAdapter<T> extends HistoryAdapter<T> {
    @Override
    public final int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    @NonNull
    public final T getItem(int position) {
        // With 3 items, position 7 reads index 1; with no items the remainder throws
        // ArithmeticException.
        Object value = items.get(position % items.size());
        java.util.Objects.requireNonNull(value, "No data added that matches position = " + position);
        return (T) value;
    }
}
