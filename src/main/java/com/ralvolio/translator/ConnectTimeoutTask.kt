package com.ralvolio.translator

/**
 * Posted by AsrSession.connect: when the socket has not answered within the connect timeout, the
 * pending connection is cancelled, so OkHttp reports a failure and the session retries.
 */
class ConnectTimeoutTask(private val session: AsrSession) : Runnable {
    override fun run() {
        session.httpClient?.dispatcher?.cancelAll()
    }
}
