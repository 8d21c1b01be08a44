/*
 * Gives OkHttp a new CallTimingEventListener for each call, so no listener instance is shared
 * between calls.
 */
package com.ralvolio.translator

import okhttp3.Call
import okhttp3.EventListener

/**
 * 底层网络事件监听工厂类。
 */
internal class OkHttpEventListenerFactory : EventListener.Factory {

    override fun create(call: Call): EventListener {
        return CallTimingEventListener()
    }
}
