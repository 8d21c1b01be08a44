/*
 * Click handler for the document-translation history entry: invoking it starts the history
 * activity from the fragment's context, and does nothing when that context is null.
 */
package com.ralvolio.translator

import android.content.Intent
import android.view.View
import com.ralvolio.translator.module.document.DocumentTransFragment
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity

/**
 * 文档翻译页面 — 历史入口点击
 *
 * 打开文档翻译历史记录页面
 */
class DocumentHistoryClickAction(
    private val fragment: DocumentTransFragment
) : (View) -> Unit {

    override fun invoke(view: View) {
        val historyActivity = DocumentTranslationHistoryActivity.DEFAULT_INDEX
        val context = fragment.context
        context?.startActivity(Intent(context, DocumentTranslationHistoryActivity::class.java))
    }
}
