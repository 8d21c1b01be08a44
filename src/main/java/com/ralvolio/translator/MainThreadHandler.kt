package com.ralvolio.translator

import android.os.Handler
import android.os.Looper

/**
 * Posts work to the main thread. Work posted with a token can be removed by that token.
 */
object MainThreadHandler {

    @JvmStatic
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    @JvmStatic
    fun postDelayedWithToken(token: String, delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, token, delayMillis)
    }

    @JvmStatic
    fun removeCallbacks(token: String) {
        handler.removeCallbacksAndMessages(token)
    }
}
