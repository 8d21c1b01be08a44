/*
 * Holds the views of the second multi-product purchase page, fixed at construction. rootLayout is
 * what getRoot returns. constraintLayout is the inner layout that ConstraintAdjustTask applies the
 * page's constraints to.
 */
package com.ralvolio.translator

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the second multi-product purchase page
 * (fragment_sub_multi_products_plan_two_layout): the views SubMultiProductsPlanTwoFragment reads.
 */
class ConstraintBinding(
    val rootLayout: ConstraintLayout,
    val constraintLayout: ConstraintLayout,
    val timerLayout: LinearLayoutCompat,
    val imageView: AppCompatImageView,
    val scrollView: NestedScrollView,
    val recyclerView: RecyclerView,
    val hourView: AppCompatTextView,
    val minuteView: AppCompatTextView,
    val agreementText: AppCompatTextView,
    val secondView: AppCompatTextView,
) : ViewBinding {
    /**
     * The outer rootLayout, not constraintLayout, is the view to add to a container.
     */
    override fun getRoot(): ConstraintLayout = rootLayout
}
