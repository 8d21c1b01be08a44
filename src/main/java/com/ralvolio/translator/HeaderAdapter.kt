/*
 * Joins a list of header views and an inner HistoryAdapter into one RecyclerView adapter, with the
 * headers first. Positions below the header count are headers. Other positions are shifted down by
 * that count before they reach the inner adapter, and an observer on the inner adapter shifts its
 * notifications up by the same count. Header rows get negative view types, so they never collide
 * with the inner adapter's types.
 */
package com.ralvolio.translator

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts header views above the rows of another adapter. A header view is added once; the inner
 * adapter's changes are passed on with the header count added to the positions.
 */
class HeaderAdapter(private val inner: HistoryAdapter<*>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val headers = ArrayList<View>()

    init {
        inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onChanged() = notifyDataSetChanged()

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart + headers.size, itemCount)

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart + headers.size, itemCount)

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart + headers.size, itemCount)

            @SuppressLint("NotifyDataSetChanged")
            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
        })
    }

    fun addView(view: View) {
        // Adding the same view twice is ignored. A new header goes after the existing ones, at
        // position headers.size - 1, which also pushes every inner row down by one.
        if (headers.contains(view)) return
        headers.add(view)
        notifyItemInserted(headers.size - 1)
    }

    fun clearViews() {
        val count = headers.size
        if (count == 0) return
        headers.clear()
        // All header positions from 0 to count - 1 are removed in one notification; an empty
        // header list sends none.
        notifyItemRangeRemoved(0, count)
    }

    override fun getItemCount(): Int = headers.size + inner.itemCount

    // Header rows use negative view types, -1 for the first header and so on.
    override fun getItemViewType(position: Int): Int =
        if (position < headers.size) -1 - position else inner.getItemViewType(position - headers.size)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType < 0) {
            // Reverses getItemViewType: view type -1 maps back to header 0, and -2 to header 1.
            val header = headers[-1 - viewType]
            // A header that was shown before is still attached to its old holder's frame.
            (header.parent as? ViewGroup)?.removeView(header)
            val frame = FrameLayout(parent.context)
            // Each header sits in its own full-width FrameLayout, so a recycled holder can later
            // take a different header view.
            frame.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            frame.addView(header)
            return object : RecyclerView.ViewHolder(frame) {}
        }
        return inner.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position >= headers.size) {
            // The cast holds because non-negative view types come from inner, whose holders are
            // HistoryViewHolder.
            inner.onBindViewHolder(holder as HistoryViewHolder, position - headers.size)
        } else {
            val frame = holder.itemView as FrameLayout
            val header = headers[position]
            // When this frame doesn't hold the header, for example after header positions shifted,
            // the header is taken from wherever it is and put into this frame.
            if (header.parent !== frame) {
                (header.parent as? ViewGroup)?.removeView(header)
                frame.removeAllViews()
                frame.addView(header)
            }
        }
    }
}
