package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

/**
 * Marker for a context with no thread elements; restoreThreadContext checks for it by identity.
 */
@JvmField
internal val NO_THREAD_ELEMENTS: Symbol = Symbol("NO_THREAD_ELEMENTS")

// 统计 context 中的线程上下文元素；只有一个时返回该元素本身
@JvmField
internal val countAll: (Any?, CoroutineContext.Element) -> Any? = ThreadStateCounter

@JvmField
internal val findOne: (ThreadElement<Any?>?, CoroutineContext.Element) -> ThreadElement<Any?>? = ThreadContextFinder

@JvmField
internal val discardUpdater: (ThreadState, CoroutineContext.Element) -> ThreadState = ThreadStateUpdater

/**
 * Push all thread data elements from the given context into the current thread
 * and returns previous thread data, that can be than restored with
 * [restoreThreadContext] function.
 *
 * The return value can be one of three:
 * * NO_THREAD_ELEMENTS -- there were no thread data elements in the given context.
 * * ThreadState -- the captured state of previously installed thread data elements.
 * * Any - a value returned by [ThreadElement.updateThreadContext] for a single [ThreadElement].
 */
internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is reused as the count or element, so the counting fold is skipped.
    val countOrElement = oldState ?: initialThreadState(context)
    @Suppress("UNCHECKED_CAST")
    return when { //返回 NO_THREAD_ELEMENTS ，代表 context 内没有线程上下文元素
        countOrElement == 0 -> NO_THREAD_ELEMENTS
        // For two or more elements, each one is updated in fold order and its old value is saved
        // in ThreadState.
        countOrElement is Int -> context.fold(
            ThreadState(context, countOrElement),
            discardUpdater
        ) //ThreadState 作为保存状态的载体
        else -> (countOrElement as ThreadElement<Any?>).updateThreadContext(context)
    }
}

/**
 * Restores thread context that was saved with [updateThreadContext] function.
 */
internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    //保存的是默认的 NO_THREAD_ELEMENTS ，不做处理
    if (oldState === NO_THREAD_ELEMENTS)
        return
    if (oldState is ThreadState) {
        // 按与更新相反的顺序还原
        for (i in oldState.elements.size - 1 downTo 0) {
            oldState.elements[i]!!.restoreThreadContext(oldState.values[i])
        }
    } else {
        // In the single-element case, oldState is the value that element returned, so the same
        // element is looked up again in the context.
        val element = context.fold(null, findOne)
            ?: throw NullPointerException("null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>")
        element.restoreThreadContext(oldState)
    }
}

internal fun initialThreadState(context: CoroutineContext): Any {
    // Gives 0 for no elements, the element itself for exactly one, and an Int count for two or
    // more.
    return context.fold(0, countAll)!!
}
