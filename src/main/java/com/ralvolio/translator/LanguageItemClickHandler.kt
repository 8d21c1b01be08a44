package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language

class LanguageItemClickHandler(private val dialog: LanguageSelectedDialog) :
    ItemClickListener2 {
    override fun onItemClick(view: View, viewHolder: ItemViewHolder, data: Any) {
        val language = data as Language
        val selected = language.isSelected
        // Tapping an already selected item only closes, unless the repository check accepts its
        // code. Otherwise the listener gets the language with false before closing.
        if (selected && !LanguageRepository.instance.isCheckItemCode(language.language)) {
            dialog.dismiss()
        } else {
            dialog.listener?.onSelected(language, false)
            dialog.dismiss()
        }
    }

    override fun onItemLongClick(viewHolder: ItemViewHolder?) {
    }
}
