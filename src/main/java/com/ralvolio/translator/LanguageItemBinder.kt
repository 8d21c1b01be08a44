package com.ralvolio.translator

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.ralvolio.translator.bean.Language

/**
 * Row of a language list: flag, name and a check mark on the selected language. isRecent marks
 * the binder of a recent-languages list.
 */
class LanguageItemBinder(val isRecent: Boolean) : BaseAdapter<Language>(R.layout.item_layout_dialog_language) {
    override fun convert(holder: HistoryViewHolder, item: Language, position: Int) {
        holder.setText(R.id.language_name, item.name)
        val icon = holder.getView(R.id.language_icon) as ImageView
        // Entries without a flag URL, such as "recognise language", show no flag.
        if (TextUtils.isEmpty(item.icon)) {
            icon.visibility = View.INVISIBLE
        } else {
            icon.visibility = View.VISIBLE
            Glide.with(icon).load(item.icon).into(icon)
        }
        holder.getView(R.id.language_check).visibility = if (item.isSelected) View.VISIBLE else View.GONE
    }
}
