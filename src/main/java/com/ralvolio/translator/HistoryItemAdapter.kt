package com.ralvolio.translator

import com.ralvolio.translator.database.bean.TextTransHistoryBean

/**
 * Row of the recent-history list on the home screen: source and translation.
 */
class HistoryItemAdapter : BaseAdapter<TextTransHistoryBean>(R.layout.item_home_history_layout) {
    override fun convert(
        holder: HistoryViewHolder,
        item: TextTransHistoryBean,
        position: Int
    ) {
        holder.setText(R.id.sourceText, item.srcContent)
        holder.setText(R.id.targetText, item.dstContent)
    }
}
