/*
 * Restores the fragment's pending text into the input, hides the tapped view, then sends that same
 * pending text to be translated.
 */
package com.ralvolio.translator.module.text

import android.view.View

internal class ResultHideListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.binding?.searchInput?.setText(fragment.pendingText)
        v.visibility = View.GONE
        fragment.viewModel?.handleViewAction(HomeTextEvent.Translate(fragment.pendingText))
    }
}
