/*
 * Reads ahead from an upstream buffered source without consuming it, copying bytes out of the
 * upstream buffer starting at offset bytesRead. It stays valid only while the buffer head is the
 * same segment at the same position it recorded. A read that moves the head makes later reads
 * throw. close only marks this source as closed.
 */
package com.ralvolio.translator

internal class PeekSource : Source {
    private val upstream: BufferedSource
    private val buffer: Buffer2
    private var expectedSegment: Segment?
    private var expectedPos: Int
    private var closed = false
    private var bytesRead: Long

    constructor(upstream: BufferedSource) {
        this.upstream = upstream
        this.buffer = upstream.buffer()
        this.expectedSegment = this.buffer.head
        this.expectedPos = this.buffer.head?.pos ?: -1
        this.bytesRead = 0L
    }

    override fun read(sink: Buffer2, byteCount: Long): Long {
        require(byteCount >= 0L)  { "byteCount < 0: " + byteCount }
        check(!this.closed) { "closed".toString() }
        val expected = this.expectedSegment
        val head = this.buffer.head
        if (expected == null || (expected === head && this.expectedPos == head!!.pos)) {
            if (byteCount == 0L) {
                return 0L
            } else if (!this.upstream.request(this.bytesRead + 1L)) {
                return -1L
            } else {
                if (this.expectedSegment == null) {
                    val newHead = this.buffer.head
                    if (newHead != null) {
                        this.expectedSegment = newHead
                        this.expectedPos = newHead.pos
                    }
                }

                // Copies no more than is buffered past the offset: with 10 buffered bytes,
                // bytesRead 4 and byteCount 8, 6 bytes are copied.
                val toCopy = minOf(byteCount, this.buffer.size - this.bytesRead)
                this.buffer.copyTo(this.bytesRead, sink, toCopy)
                this.bytesRead += toCopy
                return toCopy
            }
        } else {
            val message = "Peek source is invalid because upstream source was used"
            throw IllegalStateException(message.toString())
        }
    }

    override fun timeout(): Timeout {
        return this.upstream.timeout()
    }

    override fun close() {
        this.closed = true
    }
}
