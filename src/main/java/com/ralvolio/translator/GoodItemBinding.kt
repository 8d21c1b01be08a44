/*
 * Wraps an inflated user-review row so callers reach its avatar, name, message and rating views as
 * typed fields. The companion's inflate builds the row and looks each child up once by id, and
 * getRoot hands back the row itself.
 */
package com.ralvolio.translator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

/**
 * View binding of one user review on the purchase page (item_sub_page_good_layout): avatar, name,
 * review text and rating icon.
 */
class GoodItemBinding(
    private val rootView: ConstraintLayout,
    val image: AppCompatImageView,
    val title: AppCompatTextView,
    val message: AppCompatTextView,
    val icon: AppCompatImageView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): GoodItemBinding {
            // The row is always inflated detached, with false, so the cast and the lookups act on
            // the row alone. Only afterwards is it added to parent when attachToParent is true,
            // and a null parent adds nothing.
            val root = inflater.inflate(R.layout.item_sub_page_good_layout, parent, false) as ConstraintLayout
            if (attachToParent) {
                parent?.addView(root)
            }
            // Each !! throws NullPointerException if the layout lacks that id, so a missing or
            // renamed view fails here at inflation rather than later when the field is used.
            return GoodItemBinding(
                root,
                ViewBindings.findChildViewById(root, R.id.good_avatar)!!,
                ViewBindings.findChildViewById(root, R.id.good_name)!!,
                ViewBindings.findChildViewById(root, R.id.good_message)!!,
                ViewBindings.findChildViewById(root, R.id.good_rating)!!,
            )
        }
    }
}
