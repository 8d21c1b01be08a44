/*
 * Reconnect runnable for a speech-recognition session: every listener rebuilds its URL and hands
 * it to its session before the session connects again.
 */
package com.ralvolio.translator

/**
 * 语音识别 — 重连任务：各监听者重建地址并通知重连后重新连接
 */
class ReconnectTask(
    private val client: AsrSession
) : Runnable {

    override fun run() {
        client.listeners?.forEach { listener ->
            val wrapper = (listener as AsrSocketListener).wrapper
            wrapper.buildUrl()
            wrapper.session?.url = wrapper.mUrl
            (wrapper.engineListener as com.youdao.ydasr.AsrManager.EngineListener).manager.run {
                // mHasReconnect makes onAsrReconnecting fire only on the first reconnect.
                if (!mHasReconnect) {
                    mAsrListener.onAsrReconnecting()
                    isHasConnected = true
                }
                mHasReconnect = true
            }
        }
        client.connect()
    }
}
