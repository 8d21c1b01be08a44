package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language

/**
 * A tap in the recent-languages header of the language sheet: the language is handed on as picked
 * from the recent list, and the sheet closes.
 */
class RecentItemClickHandler(private val dialog: LanguageSelectedDialog) : OnItemClickListener<Language> {
    override fun onItemClick(view: View, holder: HistoryViewHolder, item: Language) {
        dialog.listener?.onSelected(item, true)
        dialog.dismiss()
    }
}
