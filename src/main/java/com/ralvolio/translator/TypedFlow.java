package com.ralvolio.translator;

import kotlinx.coroutines.flow.Flow;

/**
 * A flow of T; collect is Flow's own (from Java it returns Object so it can return the suspension
 * marker instead of a result).
 */
public interface TypedFlow<T> extends Flow<T> {
}
