/*
 * Combines coroutine contexts and gives special handling to ScopedFlow elements: a dispatching
 * merge copies their scope instead of sharing it. newCoroutineContext builds on mergeContexts and
 * adds the IO dispatcher when no interceptor is present. captureThreadContext walks the caller
 * frames to find a ThreadContextCoroutine and stores a context and value pair in it.
 */
package com.ralvolio.translator

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Merges two [CoroutineContext]s, copying or merging the [ScopedFlow] elements they contain.
 */
fun mergeContexts(
    context: CoroutineContext,
    element: CoroutineContext,
    dispatcher: Boolean
): CoroutineContext {
    // Each fold starts from false and lets ContextElementFilter decide whether that side holds
    // scoped elements.
    val isScopingContext = context.fold(false, ContextElementFilter)
    val isScopingElement = element.fold(false, ContextElementFilter)
    // fast and early return
    if (!isScopingContext && !isScopingElement) return context + element

    var combined = element

    // Walks the left context. A ScopedFlow that the right side lacks is kept, or copied when
    // dispatcher is true. One that both sides hold is dropped from combined and contributes its
    // getContext().
    val left =
        context.fold<CoroutineContext>(EmptyCoroutineContext) { acc, ele ->
            if (ele is ScopedFlow) {
                if (combined[ele.key] == null) { // not provided by the element
                    acc + if (dispatcher) ele.copyScope() else ele
                } else {
                    combined = combined.minusKey(ele.key)
                    acc + ele.getContext()
                }
            } else acc + ele
        }

    // copy the scoped elements left in the element
    if (isScopingElement)
        // Only runs when the right side had scoped elements, so that the ScopedFlows still left in
        // it are copied before joining.
        combined = combined.fold(EmptyCoroutineContext, ElementCopyFolder)

    // The left part goes first and the right part second, so elements that share a key resolve to
    // the right side's value.
    return left + combined
}

/**
 * Merges [context] into the holder's context and adds [Dispatchers.ioDispatcher]
 * when no [ContinuationInterceptor] is present.
 */
fun CoroutineContextHolder.newCoroutineContext(context: CoroutineContext): CoroutineContext {
    val combined = mergeContexts(coroutineContext, context, true)
    // The IO dispatcher is only added when the merged context has no interceptor, so a dispatcher
    // the caller gives is kept.
    return if (combined !== Dispatchers.ioDispatcher && combined[ContinuationInterceptor] == null)
        combined + Dispatchers.ioDispatcher
    else combined
}

fun captureThreadContext(
    continuation: Continuation<*>,
    context: CoroutineContext,
    value: Any?
): ThreadContextCoroutine<*>? {
    // Both guards return null: the first when the continuation cannot be walked as a stack frame,
    // the second when the context has no ThreadContextKey element.
    if (continuation !is CoroutineStackFrame) return null
    if (context[ThreadContextKey] == null) return null
    var frame: CoroutineStackFrame = continuation
    var found: ThreadContextCoroutine<*>? = null
    // Only caller frames are checked, never the continuation itself. The walk stops early at a
    // ResumeOnceContinuation, at the end of the chain, or at the first ThreadContextCoroutine.
    while (frame !is ResumeOnceContinuation) {
        frame = frame.callerFrame ?: break
        if (frame is ThreadContextCoroutine<*>) {
            found = frame
            break
        }
    }

    // The pair is only stored when a frame was found, and that same frame is returned.
    found?.let { it.contextHolder.set(context to value) }

    return found
}
