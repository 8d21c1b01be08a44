/*
 * Stages writes in its own buffer and pushes them on to sink. Each write method checks closed,
 * passes the data to buffer, then calls P, which forwards buffer.c() bytes when there are any and
 * returns this so calls chain. flush and x forward buffer.a bytes, and flush also flushes sink;
 * close forwards the rest, closes sink and marks the wrapper closed.
 */
package com.ralvolio.translator

import java.nio.ByteBuffer

class BufferedSinkWrapper(
    @JvmField val sink: na1,
) : ge {
    @JvmField
    val buffer: ce = ce()

    @JvmField
    var closed: Boolean = false

    override fun e(): ce = buffer

    override fun isOpen(): Boolean = !closed

    override fun E(byteString: te): ge {
        check(!closed) { "closed" }
        buffer.e0(byteString)
        return P()
    }

    /**
     * Requests 8192 bytes per read and pushes after each; for example, reads of 8192, 8192, 3616
     * and then -1 return 20000. Pushing needs the wrapper open.
     */
    override fun H(source: lb1): Long {
        var totalBytesRead = 0L
        while (true) {
            val readCount: Long = (source as zc0).read(buffer, 8192L)
            if (readCount == -1L) break
            totalBytesRead += readCount
            P()
        }
        return totalBytesRead
    }

    override fun P(): ge {
        check(!closed) { "closed" }
        val byteCount = buffer.c()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun M(i: Int): ge {
        check(!closed) { "closed" }
        buffer.n0(i)
        return P()
    }

    override fun N(source: ByteArray): ge {
        check(!closed) { "closed" }
        buffer.write(source)
        return P()
    }

    override fun T(i: Int): ge {
        check(!closed) { "closed" }
        buffer.l0(i)
        return P()
    }

    override fun V(i: Int): ge {
        check(!closed) { "closed" }
        buffer.h0(i)
        return P()
    }

    override fun O(v: Long): ge {
        check(!closed) { "closed" }
        buffer.j0(v)
        return P()
    }

    override fun close() {
        if (closed) return // Already closed.

        // Sink close is tried even if the last write threw; only the first error is rethrown, and
        // closed is set first so a repeat close returns at once.
        var thrown: Throwable? = null
        try {
            if (buffer.a > 0) {
                sink.write(buffer, buffer.a)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true

        if (thrown != null) throw thrown
    }

    override fun flush() {
        check(!closed) { "closed" }
        if (buffer.a > 0) {
            sink.write(buffer, buffer.a)
        }
        sink.flush()
    }

    override fun d0(string: String): ge {
        check(!closed) { "closed" }

        buffer.q0(string)
        return P()
    }

    override fun p(source: ByteArray, offset: Int, byteCount: Int): ge {
        check(!closed) { "closed" }
        buffer.write(source, offset, byteCount)
        return P()
    }

    override fun t(v: Long): ge {
        check(!closed) { "closed" }
        buffer.k0(v)
        return P()
    }

    override fun x(): ge {
        check(!closed) { "closed" }
        val byteCount = buffer.a
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }

    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        val result: Int = buffer.write(source)
        P()
        return result
    }

    override fun write(source: ce, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        P()
    }

    /**
     * Timeouts belong to sink; the wrapper keeps none.
     */
    override fun timeout(): lg1 {
        return sink.timeout()
    }

    override fun toString(): String {
        return "buffer($sink)"
    }
}
