// Stand-in for com.tools.pay.PayPush of the maker's billing/push library com.tools.pay: the message centre's
// server. Here it holds twelve notices as data, pages them (page 1 is the first), counts the unread ones and
// remembers which were read.
package com.tools.pay

import com.tools.pay.entity.MessageResult
import com.tools.pay.entity.PushMessage

object PayPush {
    private val messages = (listOf(
        PushMessage("1", "Welcome", "Text, voice, camera and document translation are all on the home page.", "2024-01-01 10:00", false),
        PushMessage("2", "About VIP", "VIP members use every translation feature without limits.", "2024-01-02 10:00", false),
        PushMessage("3", "Service notice", "If something goes wrong, tell us through Settings > Feedback.", "2024-01-03 10:00", true)
    ) + (1..9).map { PushMessage("${3 + it}", "Tip $it", "Tip $it of the weekly translation tips.", "2023-12-0$it 09:00", true) }).toMutableList()

    /** The newest notices first; page starts at 1. */
    suspend fun getMessageList(page: Int, size: Int): MutableList<MessageResult> = synchronized(this) {
        messages.sortedByDescending { it.noticeTime }.drop((page - 1) * size).take(size).toMutableList()
    }

    suspend fun getUnReadCount(): Int = synchronized(this) { messages.count { !it.isRead } }

    /** Marks the notice read; false when it is not one of the held notices. */
    suspend fun readMessage(message: PushMessage): Boolean = synchronized(this) {
        val index = messages.indexOfFirst { it.id == message.id }
        if (index >= 0) messages[index] = messages[index].copy(isRead = true)
        index >= 0
    }
}
