/*
 * Decompresses bytes from a buffered source with a java.util.zip.Inflater and writes them straight
 * into the sink's tail segment. When the inflater needs input, readInflated hands it the source's
 * head segment. It inflates into the free space of one segment, then skips exactly the consumed
 * bytes from the source. read repeats this until bytes appear, the stream ends, or the source runs
 * dry. pendingBytes carries between calls how many handed bytes the inflater has not yet used.
 */
package com.ralvolio.translator

import java.io.EOFException
import java.io.IOException
import java.util.zip.DataFormatException
import java.util.zip.Inflater

class InflaterSource(
    source: RealBufferedSource,
    private val inflater: Inflater
) : ByteSource {

    private val source: BufferedSource = source
    private var closed = false
    // Bytes of the source's head segment currently handed to the inflater.
    private var pendingBytes = 0

    fun readInflated(sink: Buffer2, byteCount: Long): Long {
        val inflater = inflater
        if (byteCount < 0) {
            throw IllegalArgumentException("byteCount < 0: $byteCount")
        }
        if (closed) {
            throw IllegalStateException("closed")
        }
        if (byteCount == 0L) {
            return 0L
        }

        try {
            val segment = sink.writableSegment(1)
            // Output is capped to the segment's free space. For example, limit 8000 of 8192 with
            // byteCount 500 allows 192 bytes.
            val remaining = minOf(byteCount, (8192 - segment.limit).toLong()).toInt()
            // New input is handed over only once the previous input is used up. The bytes stay in
            // the source until they are skipped below.
            if (inflater.needsInput() && !source.exhausted()) {
                val head = source.buffer.head!!
                val offset = head.pos
                val length = head.limit - offset
                pendingBytes = length
                inflater.setInput(head.data, offset, length)
            }
            val inflated = inflater.inflate(segment.data, segment.limit, remaining)
            val consumed = pendingBytes
            if (consumed != 0) {
                // delta is the input used by this inflate. For example, if 100 bytes were handed
                // and 30 remain, 70 are skipped and pendingBytes becomes 30.
                val delta = consumed - inflater.remaining
                pendingBytes -= delta
                source.skip(delta.toLong())
            }
            if (inflated > 0) {
                segment.limit += inflated
                val oldSize = sink.size
                sink.size = oldSize + inflated.toLong()
                return inflated.toLong()
            } else {
                // If nothing was written and the segment holds no data, it is unlinked from the
                // sink and returned to the pool.
                if (segment.pos == segment.limit) {
                    sink.head = segment.pop()
                    SegmentPool.recycle(segment)
                    return 0L
                } else {
                    return 0L
                }
            }
        } catch (e: DataFormatException) {
            // Corrupt compressed data is reported as an IOException.
            throw IOException(e)
        }
    }

    override fun close() {
        // A second close returns at once, so the inflater is ended only once.
        if (closed) return
        inflater.end()
        closed = true
        source.close()
    }

    override fun read(sink: Buffer2, byteCount: Long): Long {
        do {
            val clength = readInflated(sink, byteCount)
            if (clength > 0) return clength
            // Zero output together with a finished stream, or with a request for a preset
            // dictionary, ends the read with -1.
            if (inflater.finished() || inflater.needsDictionary()) return -1L
            // Otherwise the inflater wants more input, and an empty source means the compressed
            // data was cut short.
            if (source.exhausted()) {
                throw EOFException("source exhausted prematurely")
            }
        } while (true)
    }

    override fun timeout(): Timeout {
        return source.timeout()
    }
}
