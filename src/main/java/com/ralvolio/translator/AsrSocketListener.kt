/*
 * Feeds events from a speech socket session into an AsrManager. A failed connection, and any
 * message whose error code is neither SUCCESS nor END_MSG_MISSING, detach the listener, report the
 * error and stop the manager. A socket close and an END_MSG_MISSING message detach the listener,
 * report a stop, clear the connected flag and cancel both silence timers. A successful message
 * with non-empty text restarts the silence-end and sentence timers on the main handler and passes
 * the result on.
 */
package com.ralvolio.translator

import android.text.TextUtils
import com.google.gson.Gson
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

/**
 * Every callback reaches the manager through the wrapper's engineListener, cast to
 * AsrManager.EngineListener, and its manager.
 */
class AsrSocketListener(val wrapper: SpeechStreamClient) : AsrStateListener() {
    override fun onConnectFailed() {
        // Detach first so the failed session sends no more events to this listener.
        wrapper.session?.removeListener(this)

        val asrResultCode = AsrResultCode.INTERNAL_CONNECT_FAILED
        val engineListener = this.wrapper.engineListener as AsrManager.EngineListener
        val asrManager = engineListener.manager
        asrManager.mAsrListener.onAsrError(asrResultCode)
        // The error reaches the app listener before stop() runs.
        asrManager.stop()
    }

    override fun onSocketClosed() {
        this.wrapper.session?.removeListener(this)

        val engineListener = this.wrapper.engineListener as AsrManager.EngineListener
        val asrManager = engineListener.manager
        asrManager.mAsrListener.onAsrStop()
        // The flag is cleared and the pending silence runnables are removed so neither fires for a
        // session that is already closed.
        asrManager.isHasConnected = false
        MainThreadHandler.mainHandler.removeCallbacks(asrManager.silentStartRunnable)
        MainThreadHandler.mainHandler.removeCallbacks(asrManager.silentEndRunnable)
    }

    override fun onMessage(str: String?) {
        // A null or empty frame is ignored and leaves every timer as it was.
        if (str != null) {
            if (str.length != 0) {
                val msg: AsrResult = Gson().fromJson<AsrResult>(str, AsrResult::class.java)
                // Each result is tagged with the source language taken from the wrapper's params.
                msg.setLang(this.wrapper.params.from)
                val errorCode = msg.getErrorCode()
                val engineListener = this.wrapper.engineListener
                if (errorCode == AsrResultCode.SUCCESS.getCode()) {
                    val asrManager = (engineListener as AsrManager.EngineListener).manager
                    val result = msg.getResult()
                    val context = result!!.getContext()

                    // Each message with text pushes silentEndRunnable back by timeoutEnd, so it
                    // only fires after timeoutEnd ms with no new text; silentStartRunnable is
                    // cancelled because speech has arrived.
                    if (!TextUtils.isEmpty(context)) {
                        MainThreadHandler.mainHandler.removeCallbacks(asrManager.silentStartRunnable)
                        MainThreadHandler.mainHandler.removeCallbacks(asrManager.silentEndRunnable)

                        MainThreadHandler.mainHandler.postDelayed(
                            asrManager.silentEndRunnable,
                            asrManager.mAsrParams.timeoutEnd
                        )
                        // sentenceRunnable is reset the same way, using sentenceTimeout.
                        MainThreadHandler.mainHandler.removeCallbacks(asrManager.sentenceRunnable)
                        MainThreadHandler.mainHandler.postDelayed(
                            asrManager.sentenceRunnable,
                            asrManager.mAsrParams.sentenceTimeout
                        )
                    }
                    if (!TextUtils.isEmpty(context)) {
                        // The second argument is true when the result is not partial, which marks
                        // a final sentence.
                        asrManager.mAsrListener.onAsrNext(msg, !msg.getResult()!!.getPartial()!!)
                    }
                } else if (msg.getErrorCode() == AsrResultCode.END_MSG_MISSING.getCode()) {
                    this.wrapper.session?.removeListener(this)

                    val asrManager2 = (engineListener as AsrManager.EngineListener).manager
                    asrManager2.mAsrListener.onAsrStop()
                    asrManager2.isHasConnected = false
                    MainThreadHandler.mainHandler.removeCallbacks(asrManager2.silentStartRunnable)
                    MainThreadHandler.mainHandler.removeCallbacks(asrManager2.silentEndRunnable)
                } else {
                    this.wrapper.session?.removeListener(this)

                    // The numeric code is mapped back to its AsrResultCode before it goes to
                    // onAsrError.
                    val result2 = AsrResultCode.getEnumByCode(msg.getErrorCode())
                    val engineListener3 = engineListener as AsrManager.EngineListener

                    val asrManager3 = engineListener3.manager
                    asrManager3.mAsrListener.onAsrError(result2)
                    asrManager3.stop()
                }
            }
        }
    }
}
