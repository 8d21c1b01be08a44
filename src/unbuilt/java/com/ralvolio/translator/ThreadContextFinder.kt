/*
 * Fold step that finds the first ThreadElement in a coroutine context: a non-null accumulator is
 * kept, otherwise the element is tried.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

internal object ThreadContextFinder : (ThreadElement<Any?>?, CoroutineContext.Element) -> ThreadElement<Any?>? {
    override fun invoke(threadElement: ThreadElement<Any?>?, element: CoroutineContext.Element): ThreadElement<Any?>? {
        @Suppress("UNCHECKED_CAST")
        return if (threadElement != null ) {
            threadElement
        } else element as? ThreadElement<Any?>
    }
}
