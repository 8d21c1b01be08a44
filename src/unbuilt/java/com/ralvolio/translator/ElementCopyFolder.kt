/*
 * Used as a fold operation: it rebuilds a context element by element, adding a copyScope() of each
 * ScopedFlow and adding every other element as it is.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

// folds a context, copying its ScopedFlow elements
object ElementCopyFolder : (
    CoroutineContext,
    CoroutineContext.Element
) -> CoroutineContext {
    override operator fun invoke(
        context: CoroutineContext,
        element: CoroutineContext.Element
    ): CoroutineContext = if (element is ScopedFlow) {
        context + element.copyScope()
    } else
        context + element
}
