/*
 * Reports focus changes on the search input to the view model, and hides the result card when the
 * input gains focus.
 */
package com.ralvolio.translator

import android.text.TextUtils
import android.view.View
import com.ralvolio.translator.module.text.HomeTextEvent
import com.ralvolio.translator.module.text.HomeTextTranslationFragment

class HomeTextFocusListener(val fragment: HomeTextTranslationFragment) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        fragment.inputEdited = false
        // Stays false when focus is lost; only a gained focus with non-blank trimmed text sets it
        // to true.
        var hasInput = false
        if (hasFocus) {
            val content = fragment.binding?.searchInput?.text?.toString()?.trim()
            hasInput = !TextUtils.isEmpty(content)
            fragment.binding?.card?.visibility = View.GONE
        }
        fragment.viewModel?.handleViewAction(
            HomeTextEvent.FocusChanged(hasFocus, hasInput, fragment.binding?.searchInput?.text?.toString()?.trim() ?: "")
        )
    }
}
