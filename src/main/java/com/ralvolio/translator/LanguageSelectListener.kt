package com.ralvolio.translator

import android.util.SparseArray
import com.ralvolio.translator.widget.LetterIndicatorView

/**
 * Scrolls the language list of [host] to the entry that belongs to the selected index letter.
 */
class LanguageSelectListener(
    val languageNames: SparseArray<String>,
    val host: LanguageSelectedDialog
) : LetterIndicatorView.OnLetterSelectedListener {

    override fun onLetterSelected(position: Int) {
        // A negative position scrolls back to the top.
        if (position >= 0) {
            // The key at this position, not its stored name, is used as the list index.
            val index = languageNames.keyAt(position)
            host.layoutManager?.scrollToPositionWithOffset(index, 0)
        }
        else {
            host.layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }
}
