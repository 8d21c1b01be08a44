package com.ralvolio.translator.module.text

import android.view.View

internal class SwapClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Swap carries no text. A null viewModel makes the tap a no-op.
        fragment.viewModel?.handleViewAction(HomeTextEvent.Swap)
    }
}
