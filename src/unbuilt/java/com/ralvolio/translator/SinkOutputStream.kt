/*
 * Adapts Buffer2 to OutputStream, passing writes straight through; flush and close do nothing.
 */
package com.ralvolio.translator

import java.io.OutputStream

/** OutputStream that writes to this Sink. */
class SinkOutputStream(
    private val sink: Buffer2,
) : OutputStream() {

    override fun write(b: Int) {
        sink.writeByte(b)
    }

    override fun write(data: ByteArray, offset: Int, byteCount: Int) {
        sink.write(data, offset, byteCount)
    }

    override fun flush() {}

    override fun close() {}

    /**
     * Only $sink is interpolated; ".outputStream()" is literal text appended to its toString.
     */
    override fun toString() = "$sink.outputStream()"
}
