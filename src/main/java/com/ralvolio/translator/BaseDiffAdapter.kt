/*
 * Adapter base that remembers its bound view holders so subclasses can refresh visible rows
 * directly through onNotifyDiffViewHolder, without adapter notify calls. A holder joins the set
 * when bound and leaves it when recycled.
 */
package com.ralvolio.translator

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView

abstract class BaseDiffAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    val viewHolderPool = HashSet<VH>()

    override fun onBindViewHolder(holder: VH, position: Int) {
        viewHolderPool.add(holder)
    }

    override fun onViewRecycled(holder: VH) {
        super.onViewRecycled(holder)
        viewHolderPool.remove(holder)
    }


    fun notifyDataDiffChanged(payload: Bundle? = null) {
        viewHolderPool.forEach {
            // Skips holders that have no current position in this adapter.
            if (it.bindingAdapterPosition == RecyclerView.NO_POSITION) {
                return@forEach
            }
            onNotifyDiffViewHolder(it, it.bindingAdapterPosition, payload)
        }
    }

    /**
     * Refreshes only tracked holders now at position; nothing happens if none matches.
     */
    fun notifyDataDiffChanged(position: Int, payload: Bundle? = null) {
        viewHolderPool.forEach {
            if (it.bindingAdapterPosition == position) {
                onNotifyDiffViewHolder(it, it.bindingAdapterPosition, payload)
            }
        }
    }

    abstract fun onNotifyDiffViewHolder(
        viewHolder: VH,
        position: Int,
        payload: Bundle?
    )

}
