/*
 * Runs a fresh ProductStateCollector while the fragment's lifecycle is at least CREATED; collect()
 * suspends the caller until the lifecycle is destroyed.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

/** 入口收集器：在 CREATED 阶段启动 [ProductStateCollector] */
class ProductFlowCollector(private val fragment: MultProductFragment) {

    /**
     * 启动收集：进入 [Lifecycle.State.CREATED] 后开始，DESTROYED 时取消。
     */
    suspend fun collect() {
        fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
            ProductStateCollector(fragment).collect()
        }
    }
}
