package com.ralvolio.translator

import androidx.core.view.isVisible
import com.ralvolio.translator.module.voice.VoiceTranslationFragment

/** 删除语音翻译记录 */
class VoiceClearCoroutine(
    private val fragment: VoiceTranslationFragment
) {

    /**
     * The UI is cleared only after the IO deletion finishes. A null adapter or binding skips that
     * step.
     */
    suspend fun run() {
        CoroutineLauncher.runWithContext({
            VoiceTransDeleteCoroutine()()
        }, AppDispatchers.ioDispatcher)
        fragment.getTtsAdapter()?.apply {
            dataList.clear()
            notifyDataSetChanged()
        }
        fragment.binding?.emptyView?.isVisible = true
    }
}
