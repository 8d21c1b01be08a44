/*
 * Manages one speech-recognition WebSocket over OkHttp. connect opens the socket with
 * socketListener, posts timeoutTask as a connect deadline and tracks progress in state, which
 * sendPayload checks before sending text or binary frames. When no network is up,
 * scheduleReconnect posts reconnectTask with a growing delay, and on the fifth attempt it instead
 * reports onConnectFailed to every AsrStateListener on the main thread. The Context is held
 * weakly, so connect reports failure once it has been collected, and setting stopped halts further
 * reconnects.
 */
package com.ralvolio.translator

import android.content.Context
import android.net.ConnectivityManager
import com.youdao.ydasr.AsrParams
import java.lang.ref.WeakReference
import java.util.concurrent.locks.ReentrantLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okio.ByteString

class AsrSession @JvmOverloads constructor(
    context: Context,
    url: String,
    params: AsrParams?
) {
    /**
     * Held weakly so the session does not keep the Context alive; connect checks it on each call.
     */
    val contextRef = WeakReference<Context>(context)
    @JvmField
    var httpClient: OkHttpClient? = null
    var request: Request? = null
    val socketLock = ReentrantLock()
    @JvmField
    var webSocket: WebSocket? = null
    @JvmField
    var stopped = false
    @JvmField
    var reconnectCount = 0
    /**
     * Starts at -1 and is reset to -1 when the Context is gone; connect sets 0 while opening a
     * socket, scheduleReconnect sets 2, and only 1 allows sends.
     */
    @JvmField
    var state = -1
    @JvmField
    var connecting = false
    @JvmField
    var listeners: ArrayList<AsrStateListener>? = null

    @JvmField
    val reconnectTask = ReconnectTask(this)
    val socketListener = AsrWebSocketListener(this)
    @JvmField
    val timeoutTask = ConnectTimeoutTask(this)

    var url: String
    val params: AsrParams?

    init {
        this.url = url
        this.params = params
    }

    /**
     * A String goes out as a text frame (the end message), a ByteString as a binary frame (audio).
     */
    fun sendPayload(data: Any?) {
        webSocket?.let { socket ->
            if (state == 1) {
                val payload: Any? = data
                if (payload is String) {
                    socket.send(payload)
                } else {
                    socket.send(data as ByteString)
                }
            }
        }
    }

    fun removeListener(listener: AsrStateListener) {
        listeners?.let { list ->
            list.remove(listener)
            // An emptied list is replaced by null, so callers treat null as having no listeners.
            if (listeners!!.size == 0) {
                listeners = null
            }
        }
    }

    @Synchronized
    fun connect() {
        val ctx = contextRef.get()
        if (ctx == null) {
            state = -1
            // Listeners are notified on the main thread, iterating a copy so a listener may remove
            // itself during its callback.
            MainThreadHandler.mainHandler.post(Runnable {
                if (listeners != null) {
                    for (lis in ArrayList(listeners!!)) {
                        lis.onConnectFailed()
                    }
                }
            })
            return
        }
        // Any missing or disconnected active network goes to the reconnect path instead of trying
        // to open a socket.
        val cm = ctx.getSystemService("connectivity") as ConnectivityManager
        val networkInfo = cm.activeNetworkInfo
        if (networkInfo == null || !networkInfo.isConnected) {
            scheduleReconnect()
            return
        }
        // Prevents a second socket while one is opening or open; states -1 and 2 may proceed.
        if (state == 0 || state == 1) {
            return
        }
        state = 0
        connecting = false
        // The client is built once and reused; OkHttp's own retry is off so failures go through
        // this class's reconnect handling.
        if (httpClient == null) {
            httpClient = OkHttpClient.Builder()
                        .retryOnConnectionFailure(false)
                        .build()
        }
        request = Request.Builder()
                    .url(url)
                    .build()
        // Cancels every queued and running call on this client, including an earlier socket,
        // before the new one is opened.
        httpClient!!.dispatcher.cancelAll()
        try {
            socketLock.lockInterruptibly()
            try {
                httpClient!!.newWebSocket(request!!, socketListener)
            } finally {
                socketLock.unlock()
            }
        } catch (ignored: Throwable) {
        }
        // Any throwable from locking or opening is swallowed, so this deadline is still posted;
        // with no params it is 10000 ms.
        val timeout = params?.connectTimeout ?: 10000L
        MainThreadHandler.mainHandler.postDelayed(timeoutTask, timeout)
    }

    fun scheduleReconnect() {
        if (stopped) {
            return
        }
        // The count only rises here, so attempts accumulate across calls.
        state = 2
        reconnectCount++
        if (reconnectCount >= 5) {
            // On the fifth attempt no reconnect is posted and every listener gets onConnectFailed.
            MainThreadHandler.mainHandler.post(Runnable {
                if (listeners != null) {
                    for (lis in ArrayList(listeners!!)) {
                        val ctx = contextRef.get()
                        if (ctx != null) {
                            val cm = ctx.getSystemService("connectivity") as ConnectivityManager
                            val networkInfo = cm.activeNetworkInfo
                            if (networkInfo == null || !networkInfo.isConnected) {
                                lis.onConnectFailed()
                                continue
                            }
                        }
                        lis.onConnectFailed()
                    }
                }
            })
        } else {
            // Back off linearly, capped at ten seconds
            val delay = (reconnectCount * 500).toLong()
            // Example: the third attempt waits 3 × 500 = 1500 ms before reconnectTask runs.
            val maxDelay = if (delay > 10000L) 10000L else delay
            MainThreadHandler.mainHandler.postDelayed(reconnectTask, maxDelay)
        }
    }
}
