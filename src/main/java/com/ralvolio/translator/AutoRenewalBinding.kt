package com.ralvolio.translator

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBinding

/**
 * View binding of the pay library's auto-renewal page (fragment_auto_renewal_layout) as
 * AutoRenewalFragment reads it.
 */
class AutoRenewalBinding(
    private val rootView: NestedScrollView,
    val llRenewalRoot: LinearLayout,
    /** The cancel-auto-renewal label (tv_renewal_manager). */
    val cancelView: AppCompatTextView,
    val priceView: AppCompatTextView,
    val timeView: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): NestedScrollView = rootView
}
