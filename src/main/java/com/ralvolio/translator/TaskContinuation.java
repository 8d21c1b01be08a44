/*
 * Generic interface over a result type and a continuation result type, with no methods.
 */
package com.ralvolio.translator;

public interface TaskContinuation<TResult, TContinuationResult> {
}
