package com.ralvolio.translator

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

/**
 * Insets listener of the simultaneous screen: it holds the status-bar spacer view and its fragment.
 */
class InsetsPaddingListener(private val first: Any, private val second: Any) : OnApplyWindowInsetsListener {
    /**
     * Sizes the view to the status bar height, then pads the fragment's list below it by that
     * height plus 44dp.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val view = first as View
        val fragment = second as SimultaneousTranslationFragment
        val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.height = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        fragment.context?.run {
            // Bottom padding is 0.56 of the screen width plus 28dp, which leaves room for the
            // language selector.
            val languageSelectorBaseMarginBottom = DensityUtils.screenWidth() * 0.56f + DensityUtils.dpToPx(28f)
            val paddingTop = DensityUtils.dpToPx(44f) + marginParams.height
            fragment.binding?.recyclerView?.setPadding(0, paddingTop, 0, languageSelectorBaseMarginBottom.toInt())
        }
        // Reassigning layoutParams makes the new height take effect. The insets are returned
        // unconsumed.
        view.layoutParams = marginParams
        return insets
    }
}
