package com.ralvolio.translator

import android.os.Looper
import com.ralvolio.translator.backend.StandInServer
import com.ralvolio.translator.backend.StandInStreamServer
import org.robolectric.Shadows.shadowOf

/**
 * Test helpers: the stand-in backend the app's server URLs point at, and waiting for work that
 * the app does on background threads and then posts to the main looper.
 */
object AppTestSupport {

    val server: StandInServer by lazy {
        streamServer
        StandInServer.start().also { System.setProperty(BaseUrls.SETTING, it.baseUrl) }
    }

    /** The Youdao stream stand-in, a WebSocket server of its own (started with [server]). */
    val streamServer: StandInStreamServer by lazy {
        StandInStreamServer.start().also { System.setProperty(BaseUrls.SETTING + ".openapi.youdao.com", it.baseUrl) }
    }

    /** Runs the main looper until [done] holds, for at most [timeoutMillis]. */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }
}
