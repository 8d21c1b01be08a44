package com.ralvolio.translator;

import androidx.annotation.Nullable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * collect returns Object so it can return the suspension marker instead of a result.
 */
public interface TypedFlow<T> extends Flow<T> {
  @Nullable
  @Override
  Object collect(FlowCollector<? super T> action, Continuation<?> continuation);
}
