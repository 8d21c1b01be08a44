package com.ralvolio.translator

/**
 * One streaming recognition connection; AsrManager hands it the recorded audio and it reports back
 * through engineListener.
 */
abstract class AsrEngine(val engineListener: AsrEngineListener) {
    abstract fun sendAudio(data: ByteArray)
}
