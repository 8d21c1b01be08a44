/*
 * Base for dispatchers that can be closed. Its companion key lets a context lookup made with it
 * return only elements that are CloseableDispatcher instances.
 */
package com.ralvolio.translator

import java.io.Closeable
import kotlin.coroutines.AbstractCoroutineContextKey

abstract class CloseableDispatcher : DispatcherBase(), Closeable {

    @ExperimentalStdlibApi
    companion object ContextKey : AbstractCoroutineContextKey<DispatcherBase, CloseableDispatcher>(
        DispatcherBase.Key,
        { it as? CloseableDispatcher }
    )
}
