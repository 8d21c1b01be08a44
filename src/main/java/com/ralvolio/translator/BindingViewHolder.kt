package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the binding; its root view becomes the item view.
 */
class BindingViewHolder(viewBinding: ItemHolderBinding) : RecyclerView.ViewHolder(
    viewBinding.rootView
) {
    val binding: ItemHolderBinding = viewBinding
}
