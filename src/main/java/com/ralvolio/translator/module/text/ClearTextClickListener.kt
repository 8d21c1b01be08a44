package com.ralvolio.translator.module.text

import android.text.TextUtils
import android.view.View

import com.ralvolio.translator.KeyboardUtils

internal class ClearTextClickListener(
    private val fragment: HomeTextTranslationFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val text = fragment.binding?.searchInput?.text.toString()
        // The clear/undo label. The keyboard is hidden only for non-empty text, but ClearInput is
        // still sent for empty input.
        if (!TextUtils.isEmpty(text)) {
            KeyboardUtils.hideKeyboard(fragment.view)
        }
        fragment.viewModel?.handleViewAction(HomeTextEvent.ClearInput(text))
    }
}
