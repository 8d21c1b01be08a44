package com.ralvolio.translator

import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBinding
import com.base.subscribe.widget.SubLottieView

/**
 * View binding of the single-product paywall (com.base.subscribe's fragment_single_product): the
 * views SingleProductFragment reads.
 */
class SubLottieBinding(
    private val rootView: FrameLayout,
    /** The agreement tick (iv_agree). */
    val agreeView: ImageView,
    val contentText: AppCompatTextView,
    /** The animated pay button (vipBtSubscribe). */
    val loadingView: SubLottieView,
    val subscribeHint: AppCompatTextView,
    val articleText: AppCompatTextView,
    /** The close icon a timer reveals (vipSingleIvClose). */
    val closeButton: AppCompatImageView,
    val closeTimerText: AppCompatTextView,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView
}
