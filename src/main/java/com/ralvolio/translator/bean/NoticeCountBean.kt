package com.ralvolio.translator.bean

/**
 * Description:消息总数
 */
data class NoticeCountBean(
    val unread: Int
)
