package com.ralvolio.translator.module.voice

import android.os.Bundle
import com.ralvolio.translator.VoiceWaveDialog
import kotlin.jvm.functions.Function0

//展示左边
class ShowLeftDialogAction(@JvmField val fragment: VoiceTranslationFragment) : Function0<Unit> {
    override fun invoke() {
        // Marks currentText as the recording side before the dialog opens.
        VoiceTranslationFragment.selectRecordView(fragment, fragment.binding?.currentText)
        // The dialog is built once and cached on the fragment, so later taps reuse it.
        if (fragment.voiceDialog == null) {
            val dialog = VoiceWaveDialog()
            dialog.arguments = Bundle()
            fragment.voiceDialog = dialog
        }
        (fragment.voiceDialog)?.show2(
            fragment.childFragmentManager, fragment.recordDialogListener
        )
    }
}
