/*
 * Folding function over a coroutine context that compares each element with the one stored under
 * the same key in flow's a_6 map. A match adds one to the running count and a mismatch returns
 * Int.MIN_VALUE. Elements keyed by ne0.b.a instead follow a chain through T()?.b() that has to end
 * on the collector's element.
 */
package com.ralvolio.translator

import kotlin.coroutines.CoroutineContext

class FlowEmissionChecker(
    private val flow: i31<*>
) : (Int, CoroutineContext.Element) -> Int {

    override fun invoke(countOrElement: Int, element: CoroutineContext.Element): Int {

        val key = element.key
        val collectElement = flow.a_6[key]
        if (key == ne0.b.a) {
            // Check flow invariant: the emitting job must be the collector's job or lie below it
            val collectJob = collectElement as ne0?
            var current = element as ne0?
            while (true) {
                val cur = current ?: break
                // The walk stops at the collector's element, at null, or at the first element that
                // is not an m41.
                if (cur === collectJob || cur !is m41) break
                current = cur.T()?.b()
            }
            // Throws IllegalStateException unless the walk ended exactly on collectJob; when both
            // are null the check passes.
            check(current === collectJob) {
                "Flow invariant is violated:\n" +
                        "\t\tEmission from another coroutine is detected.\n" +
                        "\t\tChild of $current, expected child of $collectJob.\n" +
                        "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                        "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            }
            // Count the job only when the collector's context has one
            return if (collectJob != null) countOrElement + 1 else countOrElement
        }

        return if (element !== collectElement) Int.MIN_VALUE
        else countOrElement + 1
    }
}
