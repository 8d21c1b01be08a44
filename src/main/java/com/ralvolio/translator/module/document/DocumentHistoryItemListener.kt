package com.ralvolio.translator.module.document

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.ralvolio.translator.ClickDispatcher5
import com.ralvolio.translator.ItemRowClickListener
import com.ralvolio.translator.HistoryViewHolder
import com.ralvolio.translator.OnItemClickListener
import com.ralvolio.translator.R
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.event.MsgAnyEvent
import org.greenrobot.eventbus.EventBus

class DocumentHistoryItemListener(val activity: DocumentTranslationHistoryActivity) : OnItemClickListener<DocumentTransHistoryBean> {
    /**
     * Left empty because row taps go through the listeners set in bindListeners.
     */
    override fun onItemClick(view: View, holder: HistoryViewHolder, bean: DocumentTransHistoryBean) {
    }

    override fun bindListeners(holder: HistoryViewHolder) {
        (holder.getView(R.id.item_root) as ConstraintLayout).setOnClickListener(ItemRowClickListener(holder, activity))
        (holder.getView(R.id.delete_button) as TextView).setOnClickListener(ClickDispatcher5(activity, holder, 0))
    }
}

// Deletes the holder's entry from the database, announces it, drops it from the list and shows the empty state once nothing is left.
fun deleteHistoryItem(holder: HistoryViewHolder, activity: DocumentTranslationHistoryActivity) {
    // getItem can yield null. Nothing is deleted then, but the empty check below still runs.
    val bean = holder.getItem() as DocumentTransHistoryBean?
    if (bean != null) {
        activity.dao.delete(bean)
        EventBus.getDefault().post(MsgAnyEvent(3, bean))
        activity.adapter?.let { it.removeItem(it.items.indexOf(bean)) }
    }
    // A missing adapter counts as zero items, so the empty state is shown.
    if ((activity.adapter?.itemCount ?: 0) == 0) {
        DocumentTranslationHistoryActivity.showEmptyState(activity)
    }
}
