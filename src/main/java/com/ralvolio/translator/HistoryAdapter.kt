package com.ralvolio.translator

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows are drawn by the BaseAdapter registered for the item's class. A tap on a
 * row goes to itemClickListener.
 */
open class HistoryAdapter<T> : RecyclerView.Adapter<HistoryViewHolder>() {
    @JvmField
    val items = ArrayList<Any?>()

    private val binderClasses = ArrayList<Class<*>>()
    private val binders = ArrayList<BaseAdapter<*>>()

    var itemClickListener: OnItemClickListener<T>? = null

    fun register(clazz: Class<*>, binder: BaseAdapter<*>) {
        binderClasses.add(clazz)
        binders.add(binder)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<T>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    @Suppress("UNCHECKED_CAST")
    open fun getItem(position: Int): T = items[position] as T

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        val index = binderClasses.indexOfFirst { it.isInstance(item) }
        check(index >= 0) { "No binder registered for ${item?.javaClass}" }
        return index
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(binders[viewType].layoutId, parent, false)
        val holder = HistoryViewHolder(view)
        // The row's item is taken from the holder, so the click is right also when this adapter
        // sits behind a HeaderAdapter.
        view.setOnClickListener {
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                @Suppress("UNCHECKED_CAST")
                itemClickListener?.onItemClick(it, holder, holder.item as T)
            }
        }
        return holder
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = getItem(position)
        holder.item = item
        (binders[getItemViewType(position)] as BaseAdapter<T>).convert(holder, item, position)
        itemClickListener?.bindListeners(holder)
    }
}
