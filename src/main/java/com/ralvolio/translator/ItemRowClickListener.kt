package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocTransResultActivity
import com.ralvolio.translator.module.document.DocumentTranslationHistoryActivity

/**
 * A row of the document history opens its result screen (previews and download of the translated
 * file). A row without an item does nothing.
 */
class ItemRowClickListener(
    private val holder: HistoryViewHolder,
    private val activity: DocumentTranslationHistoryActivity
) : View.OnClickListener {

    override fun onClick(view: View) {
        val bean = holder.getItem() as DocumentTransHistoryBean? ?: return
        DocTransResultActivity.Launcher.start(
            activity,
            bean.srcContent.orEmpty(),
            bean.dstContent.orEmpty(),
            bean.dstDownloadUrl.orEmpty(),
            bean.filename.orEmpty(),
            false
        )
    }
}
