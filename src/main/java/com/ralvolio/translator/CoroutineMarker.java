/*
 * Marks a coroutine context with an element keyed by the one static KEY. A later marker added to a
 * context replaces an earlier one, and a lookup by KEY finds it.
 */
package com.ralvolio.translator;

import kotlin.PublishedApi;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

@PublishedApi
public final class CoroutineMarker extends AbstractCoroutineContextElement {
    public static final Key KEY = new Key();

    public CoroutineMarker() {
        super(KEY);
    }

    public static final class Key implements CoroutineContext.Key<CoroutineMarker> {}
}
