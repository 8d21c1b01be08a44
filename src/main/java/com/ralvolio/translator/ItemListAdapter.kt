/*
 * Shows a list of drawable resource ids as images, one per item. Each image is loaded through
 * Glide into a holder inflated from the banner item layout.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide

class ItemListAdapter(
	val items: List<Int>,
) : PagedGridAdapter<RecyclerView.ViewHolder>() {
	class ItemImageHolder(val binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root)

	/**
	 * The position indexes items directly, so it must be below dataCount. The cast holds because
	 * onCreateViewHolder only ever creates ItemImageHolder.
	 */
	override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
		val holder = (holder as ItemImageHolder)
		val items = items
		val image = items[position]

		Glide.with(holder.itemView.context).load(image).into(holder.binding.image)
	}

	override val dataCount: Int
		get() = items.size

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(
			R.layout.layout_sub_banner_item,
			parent,
			false
		)
		// The image view is required. If the inflated layout lacks it, creation throws, and the
		// message names the missing id.
		val image = ViewBindings.findChildViewById<AppCompatImageView>(view, 2131297415)
			?: throw NullPointerException(
				"Missing required view with ID: " + view.resources.getResourceName(2131297415)
			)
		return ItemImageHolder(ItemImageBinding(view as ConstraintLayout, image))
	}
}
