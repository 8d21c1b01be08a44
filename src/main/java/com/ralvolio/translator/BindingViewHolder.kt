/*
 * Keeps a VipFeatureBinding and uses its root as the RecyclerView item view.
 */
package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder(viewBinding: VipFeatureBinding) : RecyclerView.ViewHolder(
    viewBinding.root
) {
    val binding: VipFeatureBinding = viewBinding
}
