package com.ralvolio.translator.module.text

import android.view.View

/**
 * The source language label: sends PickSource to the view model. A tap does nothing while the
 * fragment's viewModel is null.
 */
internal class PickSourceClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        fragment.viewModel?.handleViewAction(HomeTextEvent.PickSource)
    }
}
