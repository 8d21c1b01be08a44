/*
 * Action run as a () -> Unit that opens voice input for the target side. It selects targetText
 * instead of currentText, then shows the same shared VoiceWaveDialog with recordDialogListener. It
 * then starts recording.
 */
package com.ralvolio.translator.module.voice

import android.os.Bundle
import com.ralvolio.translator.VoiceWaveDialog

//展示右边
class ShowRightDialogAction(@JvmField val fragment: VoiceTranslationFragment) : () -> Unit {
    override fun invoke() {
        VoiceTranslationFragment.selectRecordView(fragment, fragment.binding?.targetText)
        // If either side already created the dialog, that instance is reused.
        if (fragment.voiceDialog == null) {
            val dialog = VoiceWaveDialog()
            dialog.arguments = Bundle()
            fragment.voiceDialog = dialog
        }
        (fragment.voiceDialog)?.show2(
            fragment.childFragmentManager,
            fragment.recordDialogListener
        )
        // Recognition runs while the dialog is open; its stop button ends it.
        fragment.startRecording()
    }
}
