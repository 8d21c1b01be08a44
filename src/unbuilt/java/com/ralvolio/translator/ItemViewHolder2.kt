/*
 * RecyclerView holder keeping a FeatureAdapter and a binding, rooted at rootFrame.
 */
package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView

class ItemViewHolder2(
    val content: FeatureAdapter,
    val itemViewBind: ListItemBinding3
) : RecyclerView.ViewHolder(itemViewBind.rootFrame)
