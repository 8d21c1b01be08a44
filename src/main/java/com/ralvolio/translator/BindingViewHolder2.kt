/*
 * RecyclerView holder that keeps the open-record item binding, rooted at its view.
 */
package com.ralvolio.translator

import androidx.recyclerview.widget.RecyclerView

class BindingViewHolder2(val binding: ItemOpenRecordLayoutBinding) :
    RecyclerView.ViewHolder(binding.root)
