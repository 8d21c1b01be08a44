/*
 * RecyclerView holder that keeps the binding and uses its store view, cast to ConstraintLayout, as
 * the item view.
 */
package com.ralvolio.translator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

class ViewBindingHolder(val viewBinding: EventContextChecker) :
    RecyclerView.ViewHolder(viewBinding.store as ConstraintLayout)
