/*
 * Adapts a blocking InputStream to the buffer-based byte source. Each read checks the timeout,
 * fills at most the free space of the sink's tail segment, and then advances both the segment
 * limit and the sink size. At end of stream it returns -1 and recycles a tail segment that
 * received no data. An AssertionError that matches isGetSockNameFailure is rethrown as an
 * IOException.
 */
package com.ralvolio.translator

import java.io.IOException
import java.io.InputStream

class InputStreamSource(
	val input: InputStream, val timeout: Timeout) : ByteSource {

	@Throws(IOException::class)
	override fun read(sink: Buffer2, byteCount: Long) : Long {
		// A byte count of zero returns before the negative check and before any segment is taken.
		if (byteCount == 0L) return 0L
		require(byteCount >= 0L) { "byteCount < 0: $byteCount" }

		try {
			timeout.throwIfReached()
			val tail = sink.writableSegment(1)
			// Example: with tail.limit at 8000 and byteCount at 1000, at most 192 bytes are read,
			// which is the space left in an 8192-byte segment.
			val readCapacity = minOf(byteCount, (8192 - tail.limit).toLong()).toInt()
			val bytesRead = input.read(tail.data, tail.limit, readCapacity)
			if (bytesRead == -1) {
				if (tail.pos == tail.limit) {
					// We allocated a tail segment, but didn't end up needing it. Recycle!
					sink.head = tail.pop()
					SegmentPool.recycle(tail)
				}
				return -1L
			}
			tail.limit += bytesRead
			sink.size += bytesRead
			return bytesRead.toLong()
		} catch (e: AssertionError) {
			if (isGetSockNameFailure(e)) throw IOException(e)
			throw e
		}
	}

	@Throws(IOException::class)
	override fun close() = input.close()

	override fun timeout() = timeout

	override fun toString() = "source($input)"
}
