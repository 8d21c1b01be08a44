/*
 * One-shot layout listener that pads the bottom of the voice list by the content view's height.
 * This lets the last items scroll clear of it.
 */
package com.ralvolio.translator

import android.view.ViewTreeObserver
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

class VoiceLayoutPaddingListener(
    private val fragment: VoiceTranslationFragment,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        var paddingBottom = fragment.binding?.contentView?.height ?: 0
        val footerHeight = fragment.binding?.footerView?.height ?: 0
        // A zero footer height, for example when the footer is not laid out yet, is covered by
        // 140dp of extra padding.
        if (footerHeight == 0) {
            paddingBottom += DensityUtils.dpToPx(140f)
        }
        fragment.binding?.recyclerView?.setPadding(0, 0, 0, paddingBottom)
        // Removing itself after the first layout stops the padding from being recomputed on every
        // later pass.
        fragment.binding?.contentView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
    }
}
