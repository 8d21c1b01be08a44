package com.ralvolio.translator

import android.view.View
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment

/**
 * type selects both the cast of target and the action, so a mismatched pair throws
 * ClassCastException. Any type other than 2 treats target as SimultaneousTranslationFragment.
 */
class ClickDispatcher4(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            2 -> {
                val d4 = target as SettingOptionDialog
                // The confirm action runs before the dialog is dismissed, and is skipped when
                // unset.
                d4.onConfirmAction?.invoke()
                d4.dismiss()
            }

            else -> {
                val f = target as SimultaneousTranslationFragment
                // Swap source and target languages
                val source = f.sourceLanguage
                // Skipped while no source is set.
                if (source != null) {
                    val oldTarget = f.targetLanguage
                    f.sourceLanguage = oldTarget
                    f.targetLanguage = source
                    f.setLanguage(oldTarget, true)
                    // The old target is shown as source (true), then the old source as target
                    // (false).
                    f.setLanguage(f.targetLanguage, false)
                }
            }
        }
    }
}
