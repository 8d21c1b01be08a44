package com.ralvolio.translator

import com.tools.pay.entity.PushMessage

/**
 * 推送列表事件密封类
 * 定义推送相关的状态事件
 */
sealed class PushListEvent {
    /**
     * Time defaults to creation time, so two events with equal lists still differ under data class
     * equality.
     */
    data class MsgListEvent(
        val items: ArrayList<PushMessage>,
        val isNoMoreData: Boolean,
        val time: Long = System.currentTimeMillis()
    ) : PushListEvent()

    /**
     * An error defaults to no more data, so paging stops.
     */
    data class ErrorListEvent(
        val items: ArrayList<PushMessage>,
        val isNoMoreData: Boolean = true,
        val time: Long = System.currentTimeMillis()
    ) : PushListEvent()

    data class EmptyListEvent(
        val items: ArrayList<PushMessage>,
        val time: Long = System.currentTimeMillis()
    ) : PushListEvent()
}
