/*
 * Acts as a Throwable-to-Unit function that reads the exception's message.
 */
package com.ralvolio.translator

object MsgDetailErrorLogger: Function1<Throwable, Unit> {
    override fun invoke(exception: Throwable) {
        exception.message
    }
}
