/*
 * OkHttp event listener that stores each call's start time in nanoseconds at callStart and takes
 * it back out when the call ends or fails, then works out the elapsed milliseconds and the request
 * URL.
 */
package com.ralvolio.translator

import okhttp3.Call
import okhttp3.EventListener
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class CallTimingEventListener : EventListener() {
    /**
     * Keyed by the Call object, so each entry belongs to one call. The map is concurrent because
     * asynchronous OkHttp calls can report events from different threads. Removing the entry in
     * both callEnd and callFailed keeps finished calls from piling up.
     */
    val callStartTimes = ConcurrentHashMap<Call, Long>()

    override fun callStart(call: Call) {
        super.callStart(call)
        callStartTimes[call] = System.nanoTime()
    }

    override fun callEnd(call: Call) {
        super.callEnd(call)
        // Null when no callStart was recorded for this call, and then the timing step is skipped.
        val startTime = callStartTimes.remove(call)
        if (startTime != null) {
            // 耗时与请求地址仅计算，不作输出
            val duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            val url = call.request().url.toString()
        }
    }

    override fun callFailed(call: Call, ioe: IOException) {
        super.callFailed(call, ioe)
        val startTime = callStartTimes.remove(call)
        if (startTime != null) {
            // 耗时与请求地址仅计算，不作输出
            val duration = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startTime)
            val url = call.request().url.toString()
        }
    }
}
