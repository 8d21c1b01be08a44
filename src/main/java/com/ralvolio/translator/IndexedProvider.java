package com.ralvolio.translator;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public interface IndexedProvider<T> {

    /**
     * 根据给定的索引返回一个值。
     * Returns the value for the given index.
     *
     * @param index The index of the value.
     * @return The value for that index.
     */
    @NonNull
    T get(@IntRange(from = 0) int index);
}
