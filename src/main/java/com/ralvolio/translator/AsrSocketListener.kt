package com.ralvolio.translator

import android.text.TextUtils
import com.google.gson.Gson
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

/**
 * Every callback reaches the manager through the wrapper's engineListener, cast to AsrManager.a,
 * and its `this$0`. A wrapper that is not an AsrStreamClient makes these casts throw
 * ClassCastException.
 */
class AsrSocketListener(val wrapper: SpeechStreamClient) : AsrStateListener() {
    override fun onConnectFailed() {
        // The listener is detached first, so no later socket callbacks reach it after the failure
        // is reported.
        wrapper.session?.removeListener(this)

        val asrResultCode = AsrResultCode.INTERNAL_CONNECT_FAILED
        val engineListener = (this.wrapper as AsrStreamClient).engineListener as AsrManager.a
        asrResultCode.getDes()
        val asrManager = engineListener.`this$0`
        asrManager.mAsrListener.onAsrError(asrResultCode)
        // The error goes to mAsrListener before stop() runs.
        asrManager.stop()
    }

    override fun onSocketClosed() {
        this.wrapper.session?.removeListener(this)

        val engineListener = (this.wrapper as AsrStreamClient).engineListener as AsrManager.a
        val asrManager = engineListener.`this$0`
        asrManager.mAsrListener.onAsrStop()
        asrManager.isHasConnected = false
        // Both silence timers are cancelled so that neither can fire after the socket has closed.
        MainThreadExecutor2.removeCallbacks(asrManager.silentStartRunnable)
        MainThreadExecutor2.removeCallbacks(asrManager.silentEndRunnable)
    }

    override fun onMessage(str: String?) {
        if (str != null) {
            // Null and empty messages are dropped without any callback.
            if (str.length != 0) {
                val msg: AsrResult = Gson().fromJson<AsrResult>(str, AsrResult::class.java)
                // Each result is tagged with the source language from the client params.
                msg.setLang(this.wrapper.params.from)
                val errorCode = msg.getErrorCode()
                val engineListener = (this.wrapper as AsrStreamClient).engineListener
                if (errorCode == AsrResultCode.SUCCESS.getCode()) {
                    val asrManager = (engineListener as AsrManager.a).`this$0`
                    val result = msg.getResult()
                    // A success message must carry a result. A null result throws here.
                    val context = result!!.getContext()

                    if (!TextUtils.isEmpty(context)) {
                        MainThreadExecutor2.removeCallbacks(asrManager.silentStartRunnable)
                        MainThreadExecutor2.removeCallbacks(asrManager.silentEndRunnable)

                        // Each non-empty text restarts the end-silence and sentence timers. They
                        // fire only after timeoutEnd or sentenceTimeout ms pass with no new text.
                        MainThreadExecutor2.postDelayed(
                            asrManager.silentEndRunnable,
                            asrManager.mAsrParams.timeoutEnd
                        )
                        MainThreadExecutor2.removeCallbacks(asrManager.sentenceRunnable)
                        MainThreadExecutor2.postDelayed(
                            asrManager.sentenceRunnable,
                            asrManager.mAsrParams.sentenceTimeout
                        )
                    }
                    if (!TextUtils.isEmpty(context)) {
                        // The flag is true when the result is not partial.
                        asrManager.mAsrListener.onAsrNext(msg, !msg.getResult()!!.getPartial()!!)
                    }
                } else if (msg.getErrorCode() == AsrResultCode.END_MSG_MISSING.getCode()) {
                    // END_MSG_MISSING is handled like onSocketClosed, as a stop rather than an
                    // error.
                    this.wrapper.session?.removeListener(this)

                    val asrManager2 = (engineListener as AsrManager.a).`this$0`
                    asrManager2.mAsrListener.onAsrStop()
                    asrManager2.isHasConnected = false
                    MainThreadExecutor2.removeCallbacks(asrManager2.silentStartRunnable)
                    MainThreadExecutor2.removeCallbacks(asrManager2.silentEndRunnable)
                } else {
                    this.wrapper.session?.removeListener(this)

                    // Any other code is mapped to its enum and reported as an error, and then the
                    // manager is stopped.
                    val result2 = AsrResultCode.getEnumByCode(msg.getErrorCode())
                    val engineListener3 = engineListener as AsrManager.a
                    result2.getDes()

                    val asrManager3 = engineListener3.`this$0`
                    asrManager3.mAsrListener.onAsrError(result2)
                    asrManager3.stop()
                }
            }
        }
    }
}
