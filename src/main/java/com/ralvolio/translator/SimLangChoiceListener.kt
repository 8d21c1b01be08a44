/*
 * Keeps the owning dialog's letter indicator in step with the section in view. Positions above 0
 * select the indicator by section title, and position 0 resets it to index 0. Nothing happens if
 * there is no binding or the view is not a LetterIndicatorView.
 */
package com.ralvolio.translator

import com.ralvolio.translator.widget.LetterIndicatorView

internal class SimLangChoiceListener(
    private val owner: SimLangChoiceDialogFragment
) : LanguageDecoration.SectionChangeListener {

    override fun onSectionChanged(position: Int, title: String) {
        if (position > 0) {
            (owner.binding?.letterIndicator as? LetterIndicatorView)?.setOutChangeIndex(title)
        } else {
            (owner.binding?.letterIndicator as? LetterIndicatorView)?.setOutChangeIndex(0)
        }
    }
}
