package com.ralvolio.translator

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

/**
 * Search box of the language sheet: shows the cancel-search button while there is text and sends
 * the search once typing has paused for 300 ms.
 */
class SearchTextWatcher2(private val dialog: LanguageSelectedDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Cancelling here as well stops a queued search from firing while an edit is in progress.
        MainThreadHandler.removeCallbacks("search_delayed_token")
    }

    override fun afterTextChanged(s: Editable?) {
        val hasText = s != null && !TextUtils.isEmpty(s.toString())
        dialog.binding?.backButton?.visibility = if (hasText) View.VISIBLE else View.GONE
        MainThreadHandler.removeCallbacks("search_delayed_token")
        val query = s?.toString() ?: return
        MainThreadHandler.postDelayedWithToken("search_delayed_token", 300L) {
            dialog.viewModel?.dispatchAction(LanguageDialogAction.SearchAction(query))
        }
    }
}
