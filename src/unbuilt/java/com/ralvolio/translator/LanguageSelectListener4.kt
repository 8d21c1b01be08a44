/*
 * Handles a click in the language list by notifying the dialog's listener for an unselected
 * language and dismissing the dialog in every case.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language

class LanguageSelectListener4 (
    private val dialog: LanguageSelectedDialog2,
) : ItemClickListener2 {
    override fun onItemClick(
        view: View,
        holder: HistoryViewHolder,
        item: Any?,
    ) {
        val language: Language = item as Language

        if (!language.isSelected) {
            dialog.listener?.onLanguageSelected(language, false)
        }
        dialog.dismiss()
    }

    override fun onEmptyClick(holder: HistoryViewHolder?) {}
}
