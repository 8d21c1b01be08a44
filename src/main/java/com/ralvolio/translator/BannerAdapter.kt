/*
 * Supplies banner image pages to a RecyclerView, with more items than images so the pages can
 * repeat. getItemCount sets how many positions exist, and onBindViewHolder maps each position back
 * onto an image with a modulo. Glide loads each drawable id into the holder's image view.
 */
package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Banner pages of images (drawable ids in data), repeated so the pager can loop.
 */
abstract class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var columns: Int = 2

    /** The banner images, as drawable resource ids. */
    abstract val data: List<Int>

    fun isSingleBanner(): Boolean = data.size == 1

    /**
     * A single image always gives exactly 1 item. Otherwise the count is the number of images
     * times the columns, with at least 2 columns. For example, 3 images with columns = 2 give 6
     * items, and an empty list gives 0.
     */
    final override fun getItemCount(): Int {
        val size = data.size
        val finalColumns = when {
            isSingleBanner() -> {
                if (columns <= 2) 3 else columns
            }

            else -> {
                if (columns >= 2) columns else 2
            }
        }

        val itemCount = size * finalColumns

        return when {
            isSingleBanner() -> 1  // 单图显示返回1
            itemCount in 1..2 -> 3 // 保证至少3个
            else -> itemCount
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The positions cycle through the images, so with 3 images position 4 shows image 1. Every
        // holder must be an ItemListAdapter.ItemImageHolder, or the cast throws.
        val index = position % data.size
        val bannerHolder = holder as ItemListAdapter.ItemImageHolder
        Glide.with(bannerHolder.itemView.context).load(data[index])
            .into(bannerHolder.binding.image)
    }
}
