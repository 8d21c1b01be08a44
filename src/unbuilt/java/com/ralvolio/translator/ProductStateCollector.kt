/*
 * Feeds the view model's stateFlow, paused below STARTED by flowWithLifecycle and passed through
 * FlowUtils.wrap, into a new ProductStateEmitter.
 */
package com.ralvolio.translator

import androidx.lifecycle.flowWithLifecycle

/** 状态流收集器：订阅 MVI [stateFlow] */
class ProductStateCollector(private val fragment: MultProductFragment) {

    /** 使用 [flowWithLifecycle] 在合适的生命周期阶段收集 */
    suspend fun collect() {
        FlowUtils.wrap(
            fragment.viewModel.stateFlow
                .flowWithLifecycle(fragment.lifecycle)
        ).collect(ProductStateEmitter(fragment))
    }
}
