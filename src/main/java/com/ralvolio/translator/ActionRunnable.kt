/*
 * Runnable that picks one of three actions on its untyped target by type: refreshing an activity's
 * menu, dismissing a popup, or, for a simultaneous-translation fragment in state 2, reporting an
 * auto stop, ending recognition and saving the current entry.
 */
package com.ralvolio.translator

import android.os.Bundle
import android.widget.PopupWindow
import androidx.activity.ComponentActivity
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

/**
 * A runnable wrapper for various functions.
 */
class ActionRunnable(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        // Any type other than 0 and 2, including 1, casts target to
        // SimultaneousTranslationFragment, so a mismatched target throws ClassCastException.
        when (type) {
            0 -> {
                (target as ComponentActivity).invalidateMenu()
            }
            2 -> {
                (target as PopupWindow).apply {
                    dismiss()
                }
            }
            else -> {
                (target as SimultaneousTranslationFragment).apply {
                    if (this.state == 2) {
                        // The stop event is reported only when a source language is set; stopping
                        // and saving still run without one.
                        this.sourceLanguage?.let {
                            val sourceLang = it.name
                            val targetLang = this.targetLanguage.name
                            System.currentTimeMillis()
                            val bundle = Bundle().apply {
                                putString("source_language", sourceLang)
                                putString("target_language", targetLang)
                                putString("stop_way", "auto")
                            }
                            EventReporter.reportEventWithBundle(AppContextHolder.context, "simultaneous_translation_stop", bundle)
                        }
                        this.stopRecognition()
                        val currentEntity = this.currentEntity
                        this.addEntry(currentEntity.srcContent, currentEntity.dstContent)
                        this.updateUiForState()
                    }
                }
            }
        }
    }
}
