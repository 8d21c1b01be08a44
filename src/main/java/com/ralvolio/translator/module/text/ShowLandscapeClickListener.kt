package com.ralvolio.translator.module.text

import android.view.View

internal class ShowLandscapeClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The full-screen icon of the result panel. Nothing happens while viewModel is null.
        fragment.viewModel?.handleViewAction(HomeTextEvent.ShowLandscape)
    }
}
