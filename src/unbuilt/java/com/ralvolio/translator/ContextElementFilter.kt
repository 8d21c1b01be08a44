/*
 * Works as a fold step over a coroutine context: the result stays true once any element of type pp
 * has been seen.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

object ContextElementFilter : (Boolean, CoroutineContext.Element) -> Boolean{
    override fun invoke(result: Boolean, element: CoroutineContext.Element): Boolean {
        return result || (element is pp)
    }
}
