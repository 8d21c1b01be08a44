/*
 * Handles a tap on a notice list row. It hides that row's red dot and adds the message to the seen
 * set kept on the activity's listener. It then opens the message detail screen, passing the
 * message as a parcelable extra.
 */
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
) : OnItemClickListener<PushMessage> {
    override fun onItemClick(
        view: View, holder: HistoryViewHolder, item: PushMessage
    ) {
        val adapter = noticeCenterActivity.listener
        // 隐藏红点并记录该消息
        val cvRedPoint = holder.getView(R.id.cv_red_point_view) as CardView
        // Only the tapped holder's dot is hidden, and this happens before the detail screen
        // starts.
        cvRedPoint.visibility = View.GONE
        adapter.seenMessages.add(item)
        // The list's context starts the activity, not the activity field itself.
        val context = recyclerView.context
        val intent = Intent(context, MsgDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putParcelable("msg_detail_push_message", item)
        intent.putExtras(bundle)
        ContextCompat.startActivity(context, intent, null)
    }
}
