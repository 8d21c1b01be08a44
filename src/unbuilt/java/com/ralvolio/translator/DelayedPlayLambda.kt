/*
 * Suspend lambda that first passes a DelayAction for delayMillis and dv.a_5 to ie.g, then calls
 * onDelayElapsed on the fragment and hands the action's value to handleAction.
 */
package com.ralvolio.translator

class DelayedPlayLambda(private val delayMillis: Long, private val fragment: MultProductFragment,
                        private val action: TimestampedAction) : suspend (wp) -> Unit {
    class DelayAction(private val delayMillis: Long) : suspend (wp) -> Unit {
        override suspend fun invoke(scope: wp) {
            q00.d(delayMillis)
        }
    }

    override suspend fun invoke(scope: wp) {
        ie.g(DelayAction(delayMillis), dv.a_5)
        fragment.onDelayElapsed()
        MultProductFragment.handleAction(fragment, (action as TimestampedActionImpl).value)
    }
}
