/*
 * Starts a fresh NoticeStateCollector once the activity reaches CREATED and cancels it on
 * destruction; collect() suspends the caller until then.
 */
package com.ralvolio.translator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvolio.translator.module.notice.NoticeCenterActivity

/** 通知中心入口收集器：在 CREATED 阶段启动 [NoticeStateCollector] */
class NoticeCenterLauncher(private val activity: NoticeCenterActivity) {

    /**
     * 启动收集：进入 [Lifecycle.State.CREATED] 后开始，DESTROYED 时取消。
     */
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            NoticeStateCollector(activity).collect()
        }
    }
}
