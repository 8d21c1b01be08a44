package com.ralvolio.translator.bean

/**
 * Description:消息列表
 */
data class NoticeListBean(
    val curPage: Int,
    val pageSize: Int,
    val data: List<NoticeBean>
)
