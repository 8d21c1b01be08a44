/*
 * Callbacks an AsrEngine makes on the listener it was built with: session steps, input volume,
 * recognized text with a code, and errors and socket changes as Youdao ASR codes.
 */
package com.ralvolio.translator

import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode
import com.youdao.ydasr.asrengine.model.AsrSocketCode

/**
 * What an AsrEngine reports to AsrManager.
 */
interface AsrEngineListener {
    fun onAsrStoped()
    fun onAsrReady()
    fun onVolumeChanged(volume: Int)
    fun onAsrBegin(code: Int)
    fun onAsrEndBySilent()
    fun onAsrResult(text: AsrResult, code: Int)
    fun onAsrError(code: AsrResultCode)
    fun onAsrEnd(code: Int)
    fun onAsrSocketInfo(code: AsrSocketCode)
}
