package com.ralvolio.translator

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ralvolio.translator.module.simultaneous.SimultaneousTranslationFragment
import com.tools.pay.ui.VipAccountDialog

/**
 * type selects both the cast of target and the action, so a mismatched pair throws
 * ClassCastException.
 */
class ClickDispatcher4(val target: View.OnCreateContextMenuListener, val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (target as SubscribeNoticeDialog).dismiss()
            1 -> {
                val f = target as OpenRecordFragment
                OpenRecordFragment.OPEN_RECORD_TAB
                f.setListVisible(false)
                // Hides the list before the records load is launched in the fragment's lifecycle
                // scope.
                CoroutineLauncher.launch(f.lifecycleScope, null, 0, SubscribeRecordsLoader(f, null), 3)
            }

            2 -> {
                val d4 = target as SettingOptionDialog
                SettingOptionDialog.unusedFlag
                // The confirm action runs before the dialog is dismissed, and is skipped when
                // unset.
                d4.onConfirmAction?.invoke()
                d4.dismiss()
            }

            3 -> {
                val dialog = target as PayDialog
                val dSettingCloseDialogCloseTypeResult: Int = PayDialog.DEFAULT_STYLE
                dialog.dismiss()
            }

            4 -> {
                val f = target as SimultaneousTranslationFragment
                SimultaneousTranslationFragment.DEFAULT_INDEX
                // Swap source and target languages
                val source = f.sourceLanguage
                // Skipped while no source is set; oldTarget!! throws if the target was null.
                if (source != null) {
                    val oldTarget = f.targetLanguage
                    f.sourceLanguage = oldTarget
                    f.targetLanguage = source
                    f.setLanguage(oldTarget!!, true)
                    // The old target is shown as source (true), then the old source as target
                    // (false).
                    f.setLanguage(f.targetLanguage, false)
                }
            }

            else -> VipAccountDialog.e(target as VipAccountDialog, v)
        }
    }
}
