/*
 * Runs the holder's suspend block through CoroutineLauncher in the given context. It then passes
 * the result to lambdaBlock, unless that block is null.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

class CallbackCoroutine(
    private val context: CoroutineContext,
    private val holder: SuspendLambdaHolder
) {
    suspend fun run() {

        val result = CoroutineLauncher.runWithContext({
            CallbackInvokeCoroutine(holder)() // 调用suspend修饰的lambda
        }, context)

        // 回调相关逻辑
        holder.lambdaBlock?.invoke(result)
    }
}
