/*
 * Extends ClockProvider with the same type argument and declares nothing else.
 */
package com.ralvolio.translator;

public interface TypedSource<T> extends ClockProvider<T> {
}
