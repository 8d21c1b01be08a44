package com.ralvolio.translator

import java.io.IOException
import java.util.zip.Deflater
import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement

class DeflaterSink : Sink {
    val sink: BufferedSink
    val deflater: Deflater
    var closed: Boolean = false

    constructor(sink: Buffer2, deflater: Deflater) {
        this.sink = sink.buffer()
        this.deflater = deflater
    }

    /**
     * Sync to true, for [deflate], corresponds to Z_SYNC_FLUSH, syncFlush false to Z_NO_FLUSH.
     */
    @IgnoreJRERequirement
    fun deflate(syncFlush: Boolean) {
        val buffer = sink.buffer

        while (true) {
            // Guarantees at least one free byte in the tail segment. 8192 - s.limit is that
            // segment's remaining room.
            var s = buffer.writableSegment(1)
            val deflated: Int =
                if (syncFlush) {
                    // SYNC_FLUSH forces out all pending compressed bytes so flush delivers
                    // everything written so far.
                    deflater.deflate(s.data, s.limit, 8192 - s.limit, Deflater.SYNC_FLUSH)
                } else {
                    deflater.deflate(s.data, s.limit, 8192 - s.limit)
                }

            if (deflated > 0) {
                s.limit += deflated
                buffer.size += deflated.toLong()
                sink.emitCompleteSegments()
            } else if (deflater.needsInput()) {
                if (s.pos == s.limit) {
                    // We allocated a tail segment, but didn't end up needing it. Recycle!
                    buffer.head = s.pop()
                    SegmentPool.recycle(s)
                }
                return
            }
        }
    }

    @Throws(IOException::class)
    override fun flush() {
        // Deflating with sync first ensures sink.flush has every buffered byte to send.
        deflate(true)
        sink.flush()
    }

    @Throws(IOException::class)
    override fun close() {
        // A second close does nothing.
        if (closed) return

        // Emit deflated data to the underlying sink. If this fails, we still need
        // to close the deflater and the sink; otherwise we risk leaking resources.
        var thrown: Throwable? = null
        try {
            // finish must precede the final deflate so the last block and trailer are emitted.
            deflater.finish()
            deflate(false)
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            deflater.end()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        try {
            sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true

        // Only the first failure is rethrown. Later ones are dropped.
        if (thrown != null) throw thrown
    }

    @Throws(IOException::class)
    override fun write(source: Buffer2, byteCount: Long) {
        checkOffsetAndCount(source.size, 0, byteCount)

        var byteCount = byteCount
        while (byteCount > 0) {
            // Share bytes from the head segment of 'source' with the deflater.
            val head = source.head!!
            // At most one segment per pass. Example: 10000 bytes with an 8192-byte head go as 8192
            // then 1808.
            val toDeflate = minOf(byteCount, (head.limit - head.pos).toLong()).toInt()
            deflater.setInput(head.data, head.pos, toDeflate)

            // Deflate those bytes into sink.
            deflate(false)

            // Mark those bytes as read.
            source.size -= toDeflate.toLong()
            // deflate(false) returns only when the deflater needs input, so these shared bytes are
            // consumed before the segment is recycled.
            head.pos += toDeflate
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }

            byteCount -= toDeflate.toLong()
        }
    }

    override fun timeout(): Timeout = sink.timeout()

    override fun toString(): String = "DeflaterSink($sink)"
}
