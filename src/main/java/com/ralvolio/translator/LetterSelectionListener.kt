/*
 * Moves the language dialog's letter indicator to match the list's current section as the list
 * scrolls.
 */
package com.ralvolio.translator

import com.ralvolio.translator.widget.LetterIndicatorView

internal class LetterSelectionListener(private val sheet: LanguageSelectedDialog) : LanguageDecoration.SectionChangeListener {
    override fun onSectionChanged(firstVisibleItemPosition: Int, content: String) {
        val letterIndicator = sheet.binding?.letterIndicator as? LetterIndicatorView ?: return
        // At position 0 the indicator is reset to index 0 rather than matched by content.
        if (firstVisibleItemPosition > 0) {
            letterIndicator.setOutChangeIndex(content)
        } else {
            letterIndicator.setOutChangeIndex(0)
        }
    }
}
