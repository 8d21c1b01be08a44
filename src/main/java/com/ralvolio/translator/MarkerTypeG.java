package com.ralvolio.translator;

/**
 * Generic marker interface.
 *
 * @param <T> type parameter
 */
public interface MarkerTypeG<T> {}
