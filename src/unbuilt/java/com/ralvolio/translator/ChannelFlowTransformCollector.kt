/*
 * Upstream collector for a latest-only transform: each value cancels the transform job started for
 * the previous value and waits for it to finish, then launches a new job for this value in the
 * shared scope.
 */
package com.ralvolio.translator

import kotlin.jvm.internal.Ref

internal class ChannelFlowTransformCollector<T, R>(
    private val job: Ref.ObjectRef<Job?>,
    private val scope: CoroutineScopeHolder,
    private val owner: ChannelFlowTransformLatest<T, R>,
    private val collector: FlowCollector<R>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        job.element?.run {
            cancel(JobCancellation())
            join()
        }
        // use scope as parent, not current Job
        job.element = scope.launch(start = CoroutineStart.UNDISPATCHED) { owner.transform(collector, value) }
    }
}
