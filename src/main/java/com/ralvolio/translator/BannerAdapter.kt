package com.ralvolio.translator

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/**
 * Every member casts this to ImageBannerAdapter, so any other subclass fails with
 * ClassCastException.
 */
abstract class BannerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var columns: Int = 2

    fun isSingleBanner(): Boolean = (this as ImageBannerAdapter).banners.size == 1

    /**
     * A single banner always gives 1. Otherwise banners repeat per column, e.g. 3 banners with
     * columns 2 give 6, and an empty list gives 0.
     */
    final override fun getItemCount(): Int {
        val size = (this as ImageBannerAdapter).banners.size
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
            itemCount > 0 && itemCount < 3 -> 3 // 保证至少3个
            else -> itemCount
        }
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val banners = (this as ImageBannerAdapter).banners
        // Wraps position back into the list; an empty list means zero items, so no bind happens.
        val index = position % banners.size
        val bannerHolder = holder as ViewBindingHolder
        val info = banners[index]
        Glide.with(bannerHolder.itemView.context).load(info.imgRes)
            .into(bannerHolder.binding.bannerImage as AppCompatImageView)
    }
}
