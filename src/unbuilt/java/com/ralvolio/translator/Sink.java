/*
 * Closeable, flushable byte destination: write consumes byteCount bytes from a Buffer2, and
 * timeout exposes its Timeout.
 */
package com.ralvolio.translator;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

public interface Sink extends Closeable, Flushable {
    @Override // java.io.Closeable
    void close() throws IOException;

    @Override // java.io.Flushable
    void flush() throws IOException;

    Timeout timeout();

    void write(Buffer2 source, long byteCount) throws IOException;
}
