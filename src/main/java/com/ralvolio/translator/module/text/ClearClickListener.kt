package com.ralvolio.translator.module.text

import android.view.View

/**
 * Sends Clear to the view model. A tap does nothing while the fragment's viewModel is null.
 */
internal class ClearClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel?.handleViewAction(HomeTextEvent.Clear)
    }
}
