/*
 * Holds the typed views of the multi-product purchase page in one object, built from views that
 * were already found. It does no inflating or lookup itself. getRoot returns the ConstraintLayout
 * given at construction.
 */
package com.ralvolio.translator

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.lib.banner.indictor.BannerIndicator

/**
 * View binding of the multi-product purchase page (fragment_sub_multi_products_layout): the views
 * MultiProductsFragment reads after creating it.
 */
class HomeBannerBinding(
    private val rootView: ConstraintLayout,
    val titleText: AppCompatTextView,
    val bannerPager: ViewPager2,
    val indicator: BannerIndicator,
    val secondaryIndicator: BannerIndicator,
    val leftArrow: ImageView,
    val rightArrow: ImageView,
    val dotsContainer: LinearLayout,
    val recyclerView: RecyclerView,
    val secondaryPager: ViewPager2,
    val agreeCheckBox: AppCompatCheckBox,
    val actionText: AppCompatTextView,
) : ViewBinding {
    /**
     * Only the root is private; every child view is a read-only public property.
     */
    override fun getRoot(): ConstraintLayout = rootView
}
