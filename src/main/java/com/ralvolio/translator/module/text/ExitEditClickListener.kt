package com.ralvolio.translator.module.text

import android.view.View

import com.ralvolio.translator.KeyboardUtils

internal class ExitEditClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Hiding the keyboard and reporting the input happen even when there is no viewModel.
        KeyboardUtils.hideKeyboard(fragment.view)
        fragment.reportContentInput()
        val viewModel = fragment.viewModel
        if (viewModel != null) {
            // The done arrow of edit mode. A missing binding or input text is sent as an empty
            // string, never null.
            val text = fragment.binding?.searchInput?.text?.toString().orEmpty()
            viewModel.handleViewAction(HomeTextEvent.ExitEdit(text))
        }
    }
}
