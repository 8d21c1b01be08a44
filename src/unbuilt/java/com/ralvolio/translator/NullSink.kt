/*
 * Discards everything written by skipping byteCount bytes from the source; flush and close do
 * nothing.
 */
package com.ralvolio.translator

class NullSink : Sink {
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() {
    }

    override fun timeout(): Timeout = Timeout.NONE

    override fun close() {
    }
}
