package com.ralvolio.translator

import androidx.lifecycle.flowWithLifecycle
import com.ralvolio.translator.module.notice.NoticeCenterActivity

/** 状态流收集器：订阅 MVI [uiState] */
class NoticeStateCollector(private val activity: NoticeCenterActivity) {

    /** 使用 [flowWithLifecycle] 在合适的生命周期阶段收集 */
    suspend fun collect() {
        // flowWithLifecycle pauses collection below STARTED by default.
        activity.viewModel.value.uiState
            .flowWithLifecycle(activity.lifecycle)
            .collect(NoticeStateEmitter(activity))
    }
}
