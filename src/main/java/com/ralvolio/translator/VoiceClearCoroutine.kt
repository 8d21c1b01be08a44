/*
 * Runs the voice translation delete on the IO dispatcher. Back in the caller's context, it then
 * clears the fragment's adapter items and shows the empty view. Null adapter or binding steps are
 * skipped.
 */
package com.ralvolio.translator

import androidx.core.view.isVisible
import com.ralvolio.translator.module.voice.VoiceTranslationFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 删除语音翻译记录 */
class VoiceClearCoroutine(
    private val fragment: VoiceTranslationFragment
) {

    suspend fun run() {
        withContext(Dispatchers.IO) {
            VoiceTransDeleteCoroutine()()
        }
        fragment.ttsAdapter?.apply {
            items.clear()
            notifyDataSetChanged()
        }
        fragment.binding?.emptyView?.isVisible = true
    }
}
