/*
 * Lists document translation records in a RecyclerView, binding each record's file name, a type
 * icon and the source and target language names. Callers fill records directly and must notify the
 * adapter themselves, because records is a plain public ArrayList. Each bound row gets new click
 * and long-click listeners built from its holder and record.
 */
package com.ralvolio.translator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ralvolio.translator.database.bean.DocumentTransHistoryBean
import com.ralvolio.translator.widget.MotionEventLayout

class DocumentRecordAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val records = ArrayList<DocumentTransHistoryBean>()
    var itemClickListener: ((view: MotionEventLayout, record: DocumentTransHistoryBean, position: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return records.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_doc_trans_record, parent, false)
        return DocumentRecordViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val recordHolder = holder as DocumentRecordViewHolder
        val record = records[position]

        // The last row hides its view_record element: with 5 records only position 4 gets
        // INVISIBLE. INVISIBLE keeps the element's space in the layout.
        recordHolder.recordView.visibility = if (position == itemCount - 1) View.INVISIBLE else View.VISIBLE

        recordHolder.fileNameText.text = record.filename

        // The extension is the text after the last dot, lowercased, so "Report.DOCX" gives "docx"
        // and the Word icon. A name without a dot yields the whole name and so the other icon, and
        // a null name falls back to "doc".
        val extension = record.filename?.substringAfterLast('.')?.lowercase() ?: "doc"
        val iconRes = when (extension) {
            "doc", "docx" -> R.mipmap.ic_word
            else -> R.mipmap.ic_other
        }
        recordHolder.iconView.setImageResource(iconRes)
        recordHolder.srcLangText.text = getLanguageName(record.srcCode)
        recordHolder.dstLangText.text = getLanguageName(record.dstCode)

        holder.itemView.setOnClickListener(DocumentHistoryClickListener(recordHolder, record))
        holder.itemView.setOnLongClickListener(HistoryLongClickListener(this, recordHolder, record))
    }

    /**
     * Only the codes zh-CHS and en map to names, and any other or null code shows an empty string.
     */
    private fun getLanguageName(langCode: String?): String {
        return when (langCode) {
            "zh-CHS" -> AppContextHolder.getString(R.string.ssfyj_app_ts_trans_lang_zh)
            "en" -> AppContextHolder.getString(R.string.ssfyj_app_ts_trans_lang_en)
            else -> ""
        }
    }

    inner class DocumentRecordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val recordView: View = itemView.findViewById<View>(R.id.view_record)!!
        val container: MotionEventLayout = itemView.findViewById<MotionEventLayout>(R.id.cl_container)!!
        val fileNameText: TextView = itemView.findViewById<TextView>(R.id.tv_record_file_name)!!
        val iconView: ImageView = itemView.findViewById<ImageView>(R.id.iv_record_icon)!!
        val srcLangText: TextView = itemView.findViewById<TextView>(R.id.tv_src_record_lang)!!
        val dstLangText: TextView = itemView.findViewById<TextView>(R.id.tv_dst_record_lang)!!
    }
}
