package com.ralvolio.translator;

/**
 * Single-method callback that receives one result of type T.
 */
public interface ResultCallback4<T> {
    // Methods
    void onResult(T result);
}
