package com.ralvolio.translator

/**
 * Socket events of an AsrSession, delivered on the main thread.
 */
abstract class AsrStateListener {
    open fun onConnectFailed() {}

    open fun onSocketClosed() {}

    open fun onMessage(str: String?) {}
}
