package com.ralvolio.translator

import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/**
 * View binding of one VIP feature cell (item_sub_page_vip_feature_layout): its icon and text.
 */
class VipFeatureBinding(
    private val rootView: ConstraintLayout,
    val icon: ImageView,
    val text: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
