/*
 * Coroutine context key for thread-local elements. Because it is a data class, two keys are equal
 * when their wrapped ThreadLocal objects are equal.
 */
package com.ralvolio.translator

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal data class ThreadLocalKey(
	private val threadLocal: ThreadLocal<*>
) : CoroutineContext.Key<ThreadLocalElement<*>>
