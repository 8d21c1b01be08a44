/*
 * Scrolls the dialog's list to the position stored as the key at the selected index. With keys
 * {0:"A", 5:"B"}, index 1 puts item 5 at the top, and a negative index returns to the first item.
 */
package com.ralvolio.translator

import android.util.SparseArray
import com.ralvolio.translator.widget.LetterIndicatorView

internal class LetterIndicatorListener(private val keys: SparseArray<String>, private val dialog: SimLangChoiceDialogFragment) : LetterIndicatorView.Listener {

  override fun onLetterSelected(position: Int) {
    if (position >= 0) {
      val i = keys.keyAt(position)
      dialog.layoutManager?.scrollToPositionWithOffset(i, 0)
    } else {
      dialog.layoutManager?.scrollToPositionWithOffset(0, 0)
    }
  }

}
