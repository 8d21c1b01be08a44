package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The coroutine and ML Kit members that the decompiled ResponseIntegerConverter carried beside its
 * converter and cipher (an undispatched coroutine start and a model-component factory).
 */
object UndispatchedRunner : ModuleProvider {

    suspend fun <T> runUndispatched(
        context: CoroutineContext,
        receiver: Any?,
        countOrElement: Any?,
        block: suspend (Any?) -> T
    ): T = suspendCoroutineUninterceptedOrReturn { completion ->
        val oldValue = ThreadContextUtils.updateThreadContext(context, countOrElement)
        try {
            block.startCoroutineUninterceptedOrReturn(receiver, ContextContinuation(completion, context))
        } finally {
            ThreadContextUtils.restoreThreadContext(context, oldValue)
        }
    }

    override fun createInstance(context: BindingContext): DependentComponent {
        context.get(ComponentDependency::class.java)
        return DependentComponent()
    }
}
