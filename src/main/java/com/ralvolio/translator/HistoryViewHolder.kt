package com.ralvolio.translator

import android.util.SparseArray
import android.view.View
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of HistoryAdapter. Child views are looked up once and cached; item is the data the
 * row was last bound to.
 */
open class HistoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val views = SparseArray<View>()

    @get:JvmName("itemValue")
    @set:JvmName("itemValue")
    var item: Any? = null

    fun getItem(): Any? = item

    fun getItemPosition(): Int = bindingAdapterPosition

    fun getView(@IdRes id: Int): View {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view
    }

    fun setText(@IdRes id: Int, text: CharSequence?) {
        (getView(id) as TextView).text = text
    }
}
