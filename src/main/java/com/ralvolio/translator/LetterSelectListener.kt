/*
 * Scrolls the language dialog's list when a letter in the index bar is picked. The letter's index
 * picks a key from keyPositions, and that key is the list position brought to the top. A negative
 * index scrolls to position 0.
 */
package com.ralvolio.translator

import android.util.SparseArray
import com.ralvolio.translator.widget.LetterIndicatorView

class LetterSelectListener(
    private val keyPositions: SparseArray<String>,
    private val dialog: LanguageSelectedDialog
) : LetterIndicatorView.OnLetterSelectedListener {

    override fun onLetterSelected(position: Int) {
        if (position >= 0) {
            val targetPosition = keyPositions.keyAt(position)
            dialog.layoutManager?.scrollToPositionWithOffset(targetPosition, 0)
        } else {
            dialog.layoutManager?.scrollToPositionWithOffset(0, 0)
        }
    }
}
