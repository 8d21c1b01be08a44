/*
 * Timeout hooks for a socket: on expiry the socket is closed, so reads and writes blocked on it
 * fail.
 */
package com.ralvolio.translator

import java.io.IOException
import java.net.Socket
import java.net.SocketTimeoutException
import java.util.logging.Level

internal class SocketAsyncTimeout(private val socket: Socket) : TimeoutBase() {
    override fun newTimeoutException(cause: IOException?): IOException {
        // The triggering IOException is kept as the cause when there is one.
        return SocketTimeoutException("timeout")
            .apply { cause?.let { initCause(it) } }
    }

    override fun timedOut() {
        try {
            socket.close()
        } catch (e: Exception) {
            logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
        } catch (e: AssertionError) {
            // Only AssertionErrors that isGetSockNameFailure recognises are logged and swallowed;
            // any other one is rethrown.
            if (isGetSockNameFailure(e)) {
                logger.log(Level.WARNING, "Failed to close timed out socket $socket", e)
            } else {
                throw e
            }
        }
    }
}
