package com.ralvolio.translator

import com.ralvolio.translator.database.bean.TextTransHistoryBean

class HistoryItemAdapter : BaseAdapter<TextTransHistoryBean?>(R.layout.history_item_layout) {
    override fun convert(
        holder: HistoryViewHolder,
        item: TextTransHistoryBean?,
        position: Int
    ) {
        // Items must be non-null; a null entry throws NullPointerException here.
        holder.setText(R.id.sourceText, item!!.getSrcContent())
        holder.setText(R.id.targetText, item.getDstContent())
    }
}
