/*
 * Deprecated single-method callback; implementers act when invalidate() is called.
 */
package com.ralvolio.translator;

@Deprecated
public interface Invalidator {
    void invalidate();
}
