/*
 * Handles taps in the language choice list. The listener is told only about a language that is not
 * yet selected, except from the screen page, where every tap is reported; the dialog always
 * closes.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language

class LanguageSelectListener3(val dialog: SimLangChoiceDialogFragment) : OnItemClickListener {
    override fun onItemClick(view: View, holder: ItemViewHolder, data: Any) {
        val lang = data as Language
        if (!lang.isSelected() || dialog.fromPage == "from_page_screen") {
            dialog.selectListener?.onLanguageSelected(lang)
        }
        dialog.dismiss()
    }

    override fun onItemLongClick(holder: ItemViewHolder) {
        /*no impl*/
    }

}
