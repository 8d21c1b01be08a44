/*
 * Action run as a () -> Unit that opens voice input for the source side. It selects the fragment's
 * currentText as the record view and shows the shared VoiceWaveDialog with recordDialogListener.
 * It then starts recording.
 */
package com.ralvolio.translator.module.voice

import android.os.Bundle
import com.ralvolio.translator.VoiceWaveDialog

//展示左边
class ShowLeftDialogAction(@JvmField val fragment: VoiceTranslationFragment) : () -> Unit {
    override fun invoke() {
        VoiceTranslationFragment.selectRecordView(fragment, fragment.binding?.currentText)
        // The dialog is built once and stored on the fragment, so later taps reuse it.
        if (fragment.voiceDialog == null) {
            val dialog = VoiceWaveDialog()
            dialog.arguments = Bundle()
            fragment.voiceDialog = dialog
        }
        (fragment.voiceDialog)?.show2(
            fragment.childFragmentManager, fragment.recordDialogListener
        )
        // Recognition runs while the dialog is open; its stop button ends it.
        fragment.startRecording()
    }
}
