package com.ralvolio.translator

import com.ralvolio.translator.bean.Language
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

internal class LanguageSelectionHandler(
  private val fragment: VoiceTranslationFragment,
  private val isSource: Boolean
) : SimLangChoiceDialogFragment.LanguageSelectListener {

  /**
   * The picked language moves to index 0 of the source or target history, and the list never holds
   * duplicates.
   */
  override fun onLanguageSelected(language: Language) {
    val bean = language
    // Pick the history list
    val historyList = if (isSource) {
      fragment.srcHistoryList
    } else {
      fragment.targetHistoryList
    }

    // History handling
    if (!historyList.contains(bean)) {
      // Not in history - add to top
      historyList.add(0, bean)

      // Limit history size
      if (historyList.size > VoiceTranslationFragment.HISTORY_SIZE) {
        // The oldest entry, at the end, is dropped.
        historyList.removeAt(historyList.size - 1)
      }
    } else {
      // Already in history - move to top
      if (historyList.remove(bean)) {
        historyList.add(0, bean)
      }
    }

    // The side's language is stored before setLanguage is called.
    if (isSource) {
      fragment.leftLanguage = bean
    } else {
      fragment.rightLanguage = bean
    }

    fragment.setLanguage(bean, isSource)
  }
}
