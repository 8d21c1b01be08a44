/*
 * Channel that holds at most one pending element in value, with ChannelConstants.EMPTY meaning
 * none, and guards every access to it with lock. k stores each new element over the old one unless
 * a receiver from l() takes it directly. A hands out and clears the stored element, and y empties
 * it before calling the base y. An overwritten or discarded element goes to a_5 through
 * UndeliveredHandler.callCatching, and any exception that returns is thrown only after the state
 * change is done.
 */
package com.ralvolio.translator

import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// Channel that keeps only the most recently sent value
class ConflatedValueChannel<E>(onUndeliveredElement: ((E) -> Unit)?) : r<E>(onUndeliveredElement) {
    private val lock = ReentrantLock()
    private var value: Any? = ChannelConstants.EMPTY

    override fun h(): Boolean = false
    override fun t(): Boolean = lock.withLock { value === ChannelConstants.EMPTY }
    override fun j(): Boolean = false
    override fun r(): Boolean = false

    override fun o(receive: ReceiveSink<E>): Boolean = lock.withLock {
        super.o(receive)
    }

    override fun k(element: E): Any {
        val receiver = lock.withLock {
            // Check if closed
            val closeException = f()
            if (closeException != null) {
                return closeException
            }

            // Try to hand directly to waiting receiver
            if (value === ChannelConstants.EMPTY) {
                while (true) {
                    // Candidates whose convert returns null are skipped and the loop takes the
                    // next one; a null from l() ends the search, and the element is stored
                    // instead.
                    val candidate = l() ?: break
                    if (candidate is ClosedToken) {
                        return candidate
                    }
                    val deliveredElement = candidate.convert(element)
                    if (deliveredElement != null) {
                        return@withLock candidate
                    }
                }
            }

            // If we couldn't deliver directly, store the value
            var handlerException: ClosedException? = null
            val currentValue = value
            if (currentValue !== ChannelConstants.EMPTY) {
                a_5?.let {
                    handlerException = UndeliveredHandler.callCatching(it, currentValue, null)
                }
            }
            // The new element replaces the old one even when the handler reported an exception, so
            // that exception is thrown only after the store.
            value = element

            if (handlerException != null) {
                throw handlerException!!
            }
            return ChannelConstants.OFFER_SUCCESS
        }

        // The hand-over to the receiver completes outside the lock
        receiver.addItem(element)
        return receiver.current
    }

    override fun A(): Any? {
        return lock.withLock {
            val v = value
            if (v === ChannelConstants.EMPTY) {
                // With nothing stored, the result is whatever f() returns, or POLL_FAILED when
                // that is null.
                f() ?: ChannelConstants.POLL_FAILED
            } else {
                value = ChannelConstants.EMPTY
                v
            }
        }
    }

    override fun e(): String {
        return lock.withLock {
            "(value=$value)"
        }
    }

    override fun y(cause: Boolean) {
        var handlerException: ClosedException? = null
        lock.withLock {
            if (value === ChannelConstants.EMPTY) {
                value = ChannelConstants.EMPTY
            } else {
                val currentValue = value
                a_5?.let {
                    handlerException = UndeliveredHandler.callCatching(it, currentValue, null)
                }
                value = ChannelConstants.EMPTY
            }
        }
        // super.y runs outside the lock, after value has already been cleared.
        super.y(cause)
        if (handlerException != null) {
            throw handlerException!!
        }
    }
}
