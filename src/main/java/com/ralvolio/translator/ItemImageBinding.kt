package com.ralvolio.translator

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of a banner page (layout_sub_banner_item): the page's image.
 */
class ItemImageBinding(private val rootView: ConstraintLayout, val image: AppCompatImageView) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
