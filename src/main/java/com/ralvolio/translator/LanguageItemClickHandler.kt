package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language

class LanguageItemClickHandler(private val dialog: LanguageSelectedDialog) :
    OnItemClickListener<Language> {
    override fun onItemClick(view: View, holder: HistoryViewHolder, item: Language) {
        val selected = item.isSelected
        // Tapping an already selected item only closes, unless it is the "recognise language"
        // entry. Otherwise the listener gets the language with false before closing.
        if (selected && !LanguageManager.isCheckItemCode(item.language)) {
            dialog.dismiss()
        } else {
            dialog.listener?.onSelected(item, false)
            dialog.dismiss()
        }
    }
}
