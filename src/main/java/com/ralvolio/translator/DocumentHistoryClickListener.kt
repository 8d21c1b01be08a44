package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.module.document.DocTransResultActivity

/**
 * Opening the result screen requires srcContent, dstContent, dstDownloadUrl and filename to be
 * non-null; any null one throws on click.
 */
class DocumentHistoryClickListener(
    val holder: DocumentRecordAdapter.DocumentRecordViewHolder,
    val bean: DocumentTransHistoryBean
) : View.OnClickListener {

    override fun onClick(view: View) {
        DocTransResultActivity.Launcher.start(
            holder.itemView.context,
            bean.srcContent!!,
            bean.dstContent!!,
            bean.dstDownloadUrl!!,
            bean.filename!!,
            false
        )
    }
}
