/*
 * Binds push messages to rows of the message centre, showing the title, time, text and a red dot.
 * The dot is hidden when the message is marked as read or is in seenMessages. That set stays on
 * the adapter for as long as the adapter exists.
 */
package com.ralvolio.translator

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import com.tools.pay.entity.PushMessage

/**
 * 接收到推送内容的 适配器
 */
class PushMessageAdapter : BaseAdapter<PushMessage>(
    R.layout.item_msg_centre_layout
) {
    /**
     * Membership checks rely on PushMessage equals and hashCode. No code in this file adds entries
     * to the set.
     */
    val seenMessages = HashSet<PushMessage>()

    override fun convert(holder: HistoryViewHolder, entity: PushMessage, position: Int) {
        (holder.getView(R.id.ac_title_text_view) as AppCompatTextView)
            .setText(entity.title)
        // 红点
        val redPoint = holder.getView(R.id.cv_red_point_view) as CardView
        redPoint.visibility = if (seenMessages.contains(entity) || entity.isRead) View.GONE else View.VISIBLE
        (holder.getView(R.id.ac_time_text_view) as AppCompatTextView)
            .setText(entity.noticeTime)
        (holder.getView(R.id.ac_content_text_view) as AppCompatTextView)
            .setText(entity.msg)
    }

}
