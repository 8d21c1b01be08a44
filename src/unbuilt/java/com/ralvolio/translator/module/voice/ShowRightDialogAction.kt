package com.ralvolio.translator.module.voice

import android.os.Bundle
import com.ralvolio.translator.VoiceWaveDialog
import kotlin.jvm.functions.Function0

//展示右边
class ShowRightDialogAction(@JvmField val fragment: VoiceTranslationFragment) : Function0<Unit> {
    override fun invoke() {
        // Selects targetText instead of currentText, then shows the same cached dialog the left
        // action uses.
        VoiceTranslationFragment.selectRecordView(fragment, fragment.binding?.targetText)
        if (fragment.voiceDialog == null) {
            val dialog = VoiceWaveDialog()
            dialog.arguments = Bundle()
            fragment.voiceDialog = dialog
        }
        (fragment.voiceDialog)?.show2(
            fragment.childFragmentManager,
            fragment.recordDialogListener
        )
    }
}
