/*
 * Handles taps and long presses on rows of the text-translation history. A tap passes the row's
 * bean to the result activity through its static fields and then opens it. bindListeners attaches
 * the long-press listener, which also receives the fragment, and must run once for each holder.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.database.bean.TextTransHistoryBean
import com.ralvolio.translator.module.collect.result.CollectAndHistoryResultActivity
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

class HistoryItemListener(val fragment: HomeTextTranslationFragment) : OnItemClickListener<TextTransHistoryBean> {

    override fun onItemClick(view: View, holder: HistoryViewHolder, item: TextTransHistoryBean) {
        val context = view.getContext()
        // The static fields are set before startActivity so that the new activity can find them
        // when it starts. They are set even when the context is null.
        CollectAndHistoryResultActivity.historyBean = item
        CollectAndHistoryResultActivity.selectedIndex = -1
        if (context != null) {
            context.startActivity(Intent(context, CollectAndHistoryResultActivity::class.java))
        }
    }

    override fun bindListeners(holder: HistoryViewHolder) {
        holder.itemView.setOnLongClickListener(TextHistoryLongClickListener(holder, fragment))
    }
}
