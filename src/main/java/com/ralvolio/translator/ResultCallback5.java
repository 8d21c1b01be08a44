/*
 * Callback that receives a single result of type T.
 */
package com.ralvolio.translator;

public interface ResultCallback5<T> {
    void onResult(T result);
}
