/*
 * Marker interface that narrows TypedFlow to a value source without adding members.
 */
package com.ralvolio.translator;

public interface ValueSource<T> extends TypedFlow<T> {
}
