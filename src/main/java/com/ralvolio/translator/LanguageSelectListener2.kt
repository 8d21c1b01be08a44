/*
 * Click handler for the language dialog's list: it reports the clicked Language only if it is not
 * already selected, then dismisses the dialog either way.
 */
package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.bean.Language

class LanguageSelectListener2(val dialog: SimLangChoiceDialogFragment) : OnItemClickListener<Any> {
    override fun bindListeners(holder: HistoryViewHolder) {
    }
    override fun onItemClick(view: View, holder: HistoryViewHolder, item: Any) {
        val language = item as Language
        //只有未选中的语言才通知监听器
        if (!language.isSelected) {
            dialog.selectListener?.onLanguageSelected(language)
        }
        dialog.dismiss()
    }
}
