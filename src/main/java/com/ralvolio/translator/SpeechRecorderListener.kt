package com.ralvolio.translator

import com.youdao.audio.recorder.AudioRecordListener
import com.youdao.ydasr.asrengine.model.AsrResultCode
import java.io.File

/**
 * Passes each recorded chunk on to the handler's AsrManager; a recording error is reported on the
 * main thread like a recognition error.
 */
class SpeechRecorderListener(private val handler: YoudaoSpeechHandler) : AudioRecordListener {
    override fun onAudioData(data: ByteArray) {
        handler.asrManager?.insertAudioBytes(data)
    }

    override fun onRecordEnd(wavFile: File) {
    }

    override fun onError(e: Exception) {
        MainThreadHandler.mainHandler.post {
            handler.asrListener.onAsrError(AsrResultCode.INTERNAL_RECORD_ERROR)
        }
    }
}
