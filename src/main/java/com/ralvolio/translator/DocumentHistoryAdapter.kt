/*
 * Binds document translation history rows: the file name chooses an icon and is shown as text, and
 * both language codes become labels through the shared languageLabel helper.
 */
package com.ralvolio.translator

import android.widget.ImageView
import android.widget.TextView
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import java.util.Locale

/**
 * 文档翻译历史记录适配器。
 *
 * 功能：继承 BaseAdapter，绑定 DocumentTransHistoryBean 到 item_layout_document_translation_result。
 *       根据文件扩展名（doc/docx）显示不同图标，并分别显示源语言和目标语言。
 */
class DocumentHistoryAdapter : BaseAdapter<Any?>(R.layout.item_layout_document_translation_result) {

    /**
     * 绑定一条文档翻译历史记录。
     *
     * 流程：
     *  1. 提取控件：ivFileType（文件类型图标）、tvFileName（文件名）、tvSourceLang（源语言）、tvTargetLang（目标语言）
     *  2. 判断文件类型：提取扩展名，doc/docx 显示 ic_file_doc，其他显示 ic_file_txt
     *  3. 设置文件名和源语言、目标语言文本
     */
    override fun convert(holder: HistoryViewHolder, data: Any?, position: Int) {
        // The adapter is typed Any?, so each item must be a DocumentTransHistoryBean; anything
        // else, including null, throws here.
        val record = data as DocumentTransHistoryBean
        val ivFileType = holder.getView(R.id.iv_file_type) as ImageView
        val tvFileName = holder.getView(R.id.tv_file_name) as TextView
        val tvSourceLang = holder.getView(R.id.tv_source_lang) as TextView
        val tvTargetLang = holder.getView(R.id.tv_target_lang) as TextView

        // Takes the text after the last dot, lowercased, so "Report.DOCX" gives "docx"; a name
        // without a dot yields itself and a null name yields null, and both get the txt icon.
        val extension = record.filename?.substringAfterLast('.')?.lowercase(Locale.ROOT)
        ivFileType.setImageResource(
            if (extension == "doc" || extension == "docx") R.drawable.ic_file_doc
            else R.drawable.ic_file_txt
        )
        tvFileName.text = record.filename

        tvSourceLang.text = languageLabel(record.srcCode)
        tvTargetLang.text = languageLabel(record.dstCode)

    }

    companion object {

        @JvmStatic
        fun languageLabel(code: String?): String {
            return when (code) {
                "zh-CHS" -> AppContextHolder.getString(R.string.ssfyj_app_ts_trans_lang_zh)
                "en" -> AppContextHolder.getString(R.string.ssfyj_app_ts_trans_lang_en)
                else -> ""
            }
        }
    }
}
