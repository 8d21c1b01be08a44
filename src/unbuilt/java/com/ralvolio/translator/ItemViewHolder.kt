/*
 * A RecyclerView holder whose item view is the root of the given binding.
 */
package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder (
    val item: FeatureListAdapter,
    val itemViewBind: WorkerProviderBinding,
) : RecyclerView.ViewHolder(itemViewBind.root)
