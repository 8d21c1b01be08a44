package com.ralvolio.translator

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.translator.module.notice.NoticeCenterActivity
import com.ralvolio.translator.module.notice.detail.MsgDetailActivity
import com.tools.pay.entity.PushMessage

class NoticeItemClickListener(
    val noticeCenterActivity: NoticeCenterActivity, val recyclerView: RecyclerView
) : ItemClickListener2 {
    override fun onViewRecycled(
        holder: HistoryViewHolder
    ) {
    }

    /**
     * The red dot is hidden and the message recorded as seen before the detail screen is launched.
     */
    override fun bindPushMessage(
        view: View, holder: HistoryViewHolder, message: Any
    ) {
        // Throws ClassCastException if the bound item is not a PushMessage.
        val item = message as PushMessage
        val adapter = noticeCenterActivity.listenerLazy.value
        // 隐藏红点并记录该消息
        val cvRedPoint = holder.findCachedViewById(R.id.item_notice_one_note_point) as CardView
        cvRedPoint.visibility = View.GONE
        adapter.seenMessages.add(item)
        val context = recyclerView.context
        val intent = Intent(context, MsgDetailActivity::class.java)
        val bundle = Bundle()
        // The detail screen reads the message from this key, so the key must match on both sides.
        bundle.putSerializable("msg_detail_push_message", item)
        intent.putExtras(bundle)
        // Starts the detail screen with no launch options.
        ContextCompat.startActivity(context, intent, null)
    }
}
