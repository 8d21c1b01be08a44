package com.ralvolio.translator.module.text

import android.view.View

internal class EditSourceClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The source text of the result panel: edit it again. A null viewModel makes the tap a
        // no-op.
        fragment.viewModel?.handleViewAction(HomeTextEvent.EditSource)
    }
}
