/*
 * Suspend lambda that calls d on the held gk with its argument.
 */
package com.ralvolio.translator

internal class CollectLambda(private val flow: gk<Any>) : suspend (ly0<Any>) -> Unit {
    override suspend fun invoke(scope: ly0<Any>) {
        flow.d(scope)
    }
}
