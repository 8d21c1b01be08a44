/*
 * Keeps the letter indicator in step with the section header shown in the language list. Any
 * section after position 0 selects the indicator entry by its content. Position 0 or less resets
 * the indicator to index 0.
 */
package com.ralvolio.translator

import com.ralvolio.translator.widget.LetterIndicatorView

class LanguageSelectedListener(
    private val host: LanguageSelectedDialog,
) : LanguageDecoration.SectionChangeListener {
    override fun onSectionChanged(sectionStartPosition: Int, content: String) {
        if (sectionStartPosition > 0) {
            (host.binding?.letterIndicator as? LetterIndicatorView)?.setOutChangeIndex(content)
        } else {
            (host.binding?.letterIndicator as? LetterIndicatorView)?.setOutChangeIndex(0)
        }
    }
}
